/*
 * Keeps an RSA key as unsigned big-endian byte arrays and hands them out through exportParameters.
 * No key exists until one is imported or first needed; ensureKey then generates a pair with the
 * JDK's RSA KeyPairGenerator at KeySizeValue bits, so the size must be set before anything reads
 * the key. A tag links the key to a KeyPairStore, which loads it on construction and which
 * setStored writes to.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.RSA;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;

/**
 * An RSA key over the JDK: imported from {@link RsaKeyParameters}, or made (with the key size
 * given, 1024 bits by default) when it is first needed.
 */
public class RsaProvider extends RSA {
    private RsaKeyParameters parameters;
    private BuilderTag tag;
    private KeyPairStore store;
    private boolean stored;

    public RsaProvider() {
        this(1024);
    }

    public RsaProvider(int keySize) {
        // Only used when ensureKey has to generate a key; importParameters overwrites it with the
        // imported modulus size.
        this.KeySizeValue = keySize;
    }

    /** A key kept in the key store under the tag's container: loaded from it when it is there. */
    public RsaProvider(BuilderTag tag) {
        this(1024);
        this.tag = tag;
        if (tag != null) {
            this.store = new KeyPairStore(tag);
            // The key is loaded only when the store opens and holds data; otherwise it stays unset
            // and stored stays false.
            if (this.store.init() && this.store.getSeed() != null) {
                importKeyData(this.store.getSeed());
                this.stored = true;
            }
        }
    }

    public boolean isStored() {
        return stored;
    }

    /** Keeps the key in the key store (when it was made with a tag), or removes it from there. */
    public void setStored(boolean value) {
        if (store == null) {
            // Without a tag from construction, the store is made with a new BuilderTag(1).
            store = new KeyPairStore(tag != null ? tag : new BuilderTag(1));
        }
        if (value) {
            // Reading the key here may generate one; the private parts are written whenever the
            // key has them.
            store.setPayload(exportKeyData(!isPublicOnly()));
            store.finish();
        } else if (stored) {
            // Closing is skipped when the key was never stored.
            store.close();
        }
        stored = value;
    }


    /** Whether the key holds only its public parts. */
    public boolean isPublicOnly() {
        // A key generated here always has d, so this is true only for an imported public key.
        return ensureKey().d == null;
    }

    @Override
    public RsaKeyParameters exportParameters(boolean includePrivateParameters) {
        RsaKeyParameters key = ensureKey();
        if (includePrivateParameters && key.d == null) {
            throw new CryptoException("The key holds no private parts.");
        }
        RsaKeyParameters result = new RsaKeyParameters();
        // The arrays are copied, so a caller changing the result cannot change the held key.
        result.modulus = key.modulus.clone();
        result.exponent = key.exponent.clone();
        if (includePrivateParameters) {
            RsaKeyParameters full = key.Clone();
            result.d = full.d;
            result.p = full.p;
            result.q = full.q;
            result.dp = full.dp;
            result.dq = full.dq;
            result.inverseQ = full.inverseQ;
        }
        return result;
    }

    @Override
    public void importParameters(RsaKeyParameters parameters) {
        if (parameters == null || parameters.modulus == null || parameters.exponent == null) {
            throw new CryptoException("The RSA key needs its modulus and exponent.");
        }
        // Keeps a copy so later changes to the caller's arrays don't reach this key; the size
        // becomes the modulus's bit length, for example 1024 for a 128-byte modulus whose first
        // byte is 0x80 or above.
        this.parameters = parameters.Clone();
        this.KeySizeValue = new BigInteger(1, parameters.modulus).bitLength();
    }

    private RsaKeyParameters ensureKey() {
        if (this.parameters == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(this.KeySizeValue);
                java.security.KeyPair pair = generator.generateKeyPair();
                RSAPublicKey pub = (RSAPublicKey) pair.getPublic();
                RSAPrivateCrtKey priv = (RSAPrivateCrtKey) pair.getPrivate();
                RsaKeyParameters key = new RsaKeyParameters();
                key.modulus = unsigned(pub.getModulus());
                key.exponent = unsigned(pub.getPublicExponent());
                key.d = unsigned(priv.getPrivateExponent());
                key.p = unsigned(priv.getPrimeP());
                key.q = unsigned(priv.getPrimeQ());
                key.dp = unsigned(priv.getPrimeExponentP());
                key.dq = unsigned(priv.getPrimeExponentQ());
                key.inverseQ = unsigned(priv.getCrtCoefficient());
                this.parameters = key;
            } catch (GeneralSecurityException e) {
                throw new CryptoException(e.getMessage(), e);
            }
        }
        return this.parameters;
    }

    /** The number's big-endian bytes without a leading sign byte. */
    static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        // toByteArray adds a zero sign byte when the top bit is set: 255 gives 00 FF, trimmed to
        // FF; zero stays as the single byte 00.
        if (bytes.length > 1 && bytes[0] == 0) {
            return java.util.Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return bytes;
    }
}
