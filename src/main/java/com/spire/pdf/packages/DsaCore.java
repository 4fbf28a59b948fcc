/*
 * Holds one DSA key in fields shared by all methods, with keyPairGenerated telling whether they
 * are filled. sign and exportParameters make a fresh key first when none is there, while verify
 * returns false instead. importParameters replaces the key and reset clears it; the listeners hear
 * only of keys made by generate, not of imported ones.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.generators.DSAParametersGenerator;
import org.bouncycastle.crypto.params.DSAPrivateKeyParameters;
import org.bouncycastle.crypto.params.DSAPublicKeyParameters;
import org.bouncycastle.crypto.params.DSAValidationParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.DSASigner;

/**
 * A DSA key (FIPS 186-2: SHA-1 hashes, Q of 160 bits) and its signing and verifying of 20-byte
 * hashes, with Bouncy Castle's DSA. A key that is neither imported nor made yet is made, with new
 * domain parameters of the key size, when it is first needed; then the {@link #listeners} are told.
 * Signatures are the 40 bytes of r and s, each as 20 big-endian bytes.
 */
public class DsaCore {
    /**
     * Matches both the SHA-1 hash length and the byte length of a 160-bit Q, so r and s, being
     * below Q, each fit in 20 bytes.
     */
    private static final int HASH_SIZE = 20;

    /**
     * Notified once each time generate makes a key.
     */
    public final List<KeyGeneratedListener> listeners = new ArrayList<KeyGeneratedListener>();

    private final SecureRandom random = new SecureRandom();
    private int keySize;
    /**
     * Set by generate and importParameters, cleared by reset; p and the other fields are read only
     * while it is true.
     */
    private boolean keyPairGenerated;
    private BigInteger p;
    private BigInteger q;
    private BigInteger g;
    private BigInteger y;
    private BigInteger x;
    /**
     * The quotient (P - 1) / Q, exported only when present and non-zero.
     */
    private BigInteger j;
    private byte[] seed;
    /**
     * The generator's counter, kept only alongside a seed and 0 otherwise.
     */
    private int counter;

    public DsaCore(int keySize) {
        this.keySize = keySize;
    }

    /** The key size in bits: that of P once there is a key. */
    public int getSize() {
        // Before any key exists this is the requested size; afterwards the real bit length of P,
        // which importParameters also copies into keySize.
        return keyPairGenerated ? p.bitLength() : keySize;
    }

    /** Whether the key is there and has no private part. */
    public boolean isKeyPublicOnly() {
        // False when there is no key at all, so a keyless instance is not reported as public-only.
        return keyPairGenerated && (x == null || x.signum() == 0);
    }

    private void generate() {
        DSAParametersGenerator generator = new DSAParametersGenerator(new SHA1Digest());
        generator.init(keySize, 80, random);
        org.bouncycastle.crypto.params.DSAParameters params = generator.generateParameters();
        p = params.getP();
        q = params.getQ();
        g = params.getG();
        // Q divides P - 1 for generated parameters, so this integer division is exact.
        j = p.subtract(BigInteger.ONE).divide(q);
        DSAValidationParameters validation = params.getValidationParameters();
        if (validation != null) {
            seed = validation.getSeed();
            counter = validation.getCounter();
        } else {
            seed = null;
            counter = 0;
        }
        // Rejection sampling: draw as many random bits as Q has and retry on 0 or any value at
        // least Q, so x ends up in 1 to Q - 1.
        do {
            x = new BigInteger(q.bitLength(), random);
        } while (x.signum() == 0 || x.compareTo(q) >= 0);
        y = g.modPow(x, p);
        keyPairGenerated = true;
        // A copy is iterated, so a listener may add or remove listeners while being told.
        for (KeyGeneratedListener listener : new ArrayList<KeyGeneratedListener>(listeners)) {
            listener.onEvent(this, DsaEvent.EMPTY);
        }
    }

    private org.bouncycastle.crypto.params.DSAParameters domain() {
        return new org.bouncycastle.crypto.params.DSAParameters(p, q, g);
    }

    /** Signs a SHA-1 hash with the private key. */
    public byte[] sign(byte[] hash) {
        if (hash == null) {
            throw new NullArgumentException("hash");
        }
        if (hash.length != HASH_SIZE) {
            throw new CryptoException("The hash must be 20 bytes long.");
        }
        if (!keyPairGenerated) {
            generate();
        }
        // Reached when an imported key brought only Y.
        if (x == null || x.signum() == 0) {
            throw new CryptoException("The key holds no private part to sign with.");
        }
        DSASigner signer = new DSASigner();
        // The SecureRandom is handed to the signer, which draws the per-signature value k from it.
        signer.init(true, new ParametersWithRandom(new DSAPrivateKeyParameters(x, domain()), random));
        BigInteger[] rs = signer.generateSignature(hash);
        byte[] signature = new byte[2 * HASH_SIZE];
        putFixed(rs[0], signature, 0);
        putFixed(rs[1], signature, HASH_SIZE);
        return signature;
    }

    /** Verifies the 40-byte signature of a SHA-1 hash with the public key. */
    public boolean verify(byte[] hash, byte[] signature) {
        if (hash == null) {
            throw new NullArgumentException("hash");
        }
        if (signature == null) {
            throw new NullArgumentException("signature");
        }
        if (hash.length != HASH_SIZE) {
            throw new CryptoException("The hash must be 20 bytes long.");
        }
        if (signature.length != 2 * HASH_SIZE) {
            throw new CryptoException("The signature must be 40 bytes long.");
        }
        // No key is made here, since a fresh key could not match any existing signature.
        if (!keyPairGenerated) {
            return false;
        }
        byte[] part = new byte[HASH_SIZE];
        System.arraycopy(signature, 0, part, 0, HASH_SIZE);
        // Signum 1 reads the bytes as unsigned, so a high first bit does not make r negative.
        BigInteger r = new BigInteger(1, part);
        part = new byte[HASH_SIZE];
        System.arraycopy(signature, HASH_SIZE, part, 0, HASH_SIZE);
        BigInteger s = new BigInteger(1, part);
        DSASigner verifier = new DSASigner();
        verifier.init(false, new DSAPublicKeyParameters(y, domain()));
        return verifier.verifySignature(hash, r, s);
    }

    public DsaParameters exportParameters(boolean includePrivate) {
        if (!keyPairGenerated) {
            generate();
        }
        if (includePrivate && (x == null || x.signum() == 0)) {
            throw new CryptoException("The key holds no private part to export.");
        }
        DsaParameters parameters = new DsaParameters();
        parameters.p = unsigned(p);
        parameters.q = unsigned(q);
        parameters.g = unsigned(g);
        parameters.y = unsigned(y);
        // j is left unset in the result when null or zero.
        if (j != null && j.signum() != 0) {
            parameters.j = unsigned(j);
        }
        if (seed != null) {
            parameters.seed = seed.clone();
            parameters.counter = counter;
        }
        if (includePrivate) {
            parameters.x = unsigned(x);
        }
        return parameters;
    }

    public void importParameters(DsaParameters parameters) {
        if (parameters.p == null || parameters.q == null || parameters.g == null) {
            throw new CryptoException("The DSA key needs its P, Q and G.");
        }
        // One of X or Y is enough: a missing Y is derived from X below.
        if (parameters.x == null && parameters.y == null) {
            throw new CryptoException("The DSA key needs X or Y.");
        }
        p = new BigInteger(1, parameters.p);
        q = new BigInteger(1, parameters.q);
        g = new BigInteger(1, parameters.g);
        x = parameters.x == null ? null : new BigInteger(1, parameters.x);
        y = parameters.y == null ? g.modPow(x, p) : new BigInteger(1, parameters.y);
        j = parameters.j == null ? null : new BigInteger(1, parameters.j);
        seed = parameters.seed == null ? null : parameters.seed.clone();
        // The counter means nothing without a seed, so it is zeroed then.
        counter = parameters.seed == null ? 0 : parameters.counter;
        keyPairGenerated = true;
        keySize = p.bitLength();
    }

    /** Forgets the key. */
    public void reset() {
        p = null;
        q = null;
        g = null;
        y = null;
        x = null;
        j = null;
        // The seed bytes are zeroed before the reference is dropped.
        if (seed != null) {
            java.util.Arrays.fill(seed, (byte) 0);
        }
        seed = null;
        counter = 0;
        keyPairGenerated = false;
    }

    private static void putFixed(BigInteger value, byte[] target, int offset) {
        byte[] bytes = unsigned(value);
        // Right-aligns the value in its 20-byte slot, leaving leading zeros: a 19-byte r lands at
        // offset 1, and target[0] stays 0.
        System.arraycopy(bytes, 0, target, offset + HASH_SIZE - bytes.length, bytes.length);
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        // toByteArray adds a sign byte when the top bit is set (0x80 gives 00 80); it is removed
        // here, but a lone zero byte for the value 0 is kept.
        if (bytes.length > 1 && bytes[0] == 0) {
            return java.util.Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return bytes;
    }
}
