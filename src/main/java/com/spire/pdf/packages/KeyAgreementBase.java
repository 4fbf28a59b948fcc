/*
 * Implements a JCE KeyAgreementSpi over a pluggable BigIntegerCodec agreement and an optional
 * PdfBaseInterface derivation engine. Init passes the local private key to the agreement and keeps
 * its domain parameters. engineDoPhase converts the peer public key and stores the computed shared
 * BigInteger. The generate methods pad that value to the curve's byte length, then export it raw,
 * derive key bytes through the engine, or cut it to a target key size. Calls must go init, then
 * doPhase, then generate.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Hashtable;

import javax.crypto.KeyAgreementSpi;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.params.DESParameters;
import org.bouncycastle.jce.interfaces.MQVPrivateKey;
import org.bouncycastle.jce.interfaces.MQVPublicKey;

public class KeyAgreementBase extends KeyAgreementSpi {
    /**
     * Maps a cipher identifier to its key size in bits; this sets how many bytes
     * engineGenerateSecret(String) derives or keeps.
     */
    private static final Hashtable keySizes = new Hashtable();
    private static final ByteUtils converter = new ByteUtils();
    /**
     * Set from the local key by setKey; engineDoPhase refuses to run while it is null, and
     * toSecretBytes reads the curve from it.
     */
    private DomainParameters keyParams;
    /**
     * Names and identifiers whose generated key bytes get DES odd parity.
     */
    private static final Hashtable wrapperNames;
    /**
     * When non-null, raw secret export is refused and named keys are derived through it.
     */
    private PdfBaseInterface engine;
    /**
     * Whether this is an EcKeyFactory decides which key classes setKey and engineDoPhase accept.
     */
    private BigIntegerCodec agreement;
    private BigInteger secretValue;
    /**
     * Maps an upper-cased alias to an AlgorithmId, so a name such as DES resolves to the DES_CBC
     * identifier before the size lookup.
     */
    private static final Hashtable canonicalNames;
    private String algorithmName;

    static {
        canonicalNames = new Hashtable();
        wrapperNames = new Hashtable();
        Integer i64 = Integer.valueOf(64);
        Integer i128 = Integer.valueOf(128);
        Integer i192 = Integer.valueOf(192);
        Integer i256 = Integer.valueOf(256);

        keySizes.put(AlgorithmIds.AES128_CBC.getIdentifier(), i128);
        keySizes.put(AlgorithmIds.AES192_CBC.getIdentifier(), i192);
        keySizes.put(AlgorithmIds.AES256_CBC.getIdentifier(), i256);
        keySizes.put(AlgorithmIds.AES128_WRAP.getIdentifier(), i128);
        keySizes.put(AlgorithmIds.AES192_WRAP.getIdentifier(), i192);
        keySizes.put(AlgorithmIds.AES256_WRAP.getIdentifier(), i256);

        // The 3DES wrap and CBC forms both yield 24-byte keys.
        keySizes.put(
            AlgorithmIds.ID_ALG_CMS3DES_WRAP.getIdentifier(), i192);
        keySizes.put(AlgorithmIds.DES_EDE3_CBC.getIdentifier(), i192);
        keySizes.put(AlgorithmIds.DES_CBC.getIdentifier(), i64);

        canonicalNames.put(HexCodec.unmaskString(""), AlgorithmIds.DES_EDE3_CBC);
        canonicalNames.put(LicenseObject.decodeString(""), AlgorithmIds.AES256_CBC);
        canonicalNames.put("DES", AlgorithmIds.DES_CBC);

        wrapperNames.put("DES", "DES");
        wrapperNames.put(HexCodec.unmaskString(""), "DES");
        wrapperNames.put(AlgorithmIds.DES_CBC.getIdentifier(), "DES");
        wrapperNames.put(AlgorithmIds.DES_EDE3_CBC.getIdentifier(), "DES");
        wrapperNames.put(
            AlgorithmIds.ID_ALG_CMS3DES_WRAP.getIdentifier(), "DES");
    }

    /**
     * For an EcKeyFactory the key must be an MQVPrivateKey. Its static and ephemeral keys, plus
     * the ephemeral public key when present, are converted and bundled into one EcDomainKey. Any
     * other agreement takes a plain PrivateKey. Both paths take keyParams from the static or only
     * key, and other key types throw InvalidKeyException.
     */
    private void setKey(Key key) throws InvalidKeyException {
        if (this.agreement instanceof EcKeyFactory) {
            if (key instanceof MQVPrivateKey) {
                MQVPrivateKey k = (MQVPrivateKey) key;
                PublicKey2 pubKey = (PublicKey2) EcKeys.fromPrivateKey(k.getStaticPrivateKey());
                PublicKey2 pubKey2 = (PublicKey2) EcKeys.fromPrivateKey(k.getEphemeralPrivateKey());

                EcDomainKey params;
                if (k.getEphemeralPublicKey() != null) {
                    PrivateKey2 priKey = (PrivateKey2) EcKeys.fromPublicKey(k.getEphemeralPublicKey());
                    params = new EcDomainKey(pubKey, pubKey2, priKey);
                } else {
                    params = new EcDomainKey(pubKey, pubKey2, null);
                }

                this.keyParams = pubKey.getParameters();
                this.agreement.writeTo(params);
            } else {
                throw new InvalidKeyException(new StringBuilder().insert(0, this.algorithmName).append(HexCodec.unmaskString("")).append(simpleClassName(MQVPrivateKey.class)).append(LicenseObject.decodeString("")).toString());
            }
        } else if (key instanceof PrivateKey) {
            PublicKey2 pk = (PublicKey2) EcKeys.fromPrivateKey((PrivateKey) key);
            this.keyParams = pk.getParameters();
            this.agreement.writeTo(pk);
        } else {
            throw new InvalidKeyException(new StringBuilder().insert(0, this.algorithmName).append(HexCodec.unmaskString("")).append(simpleClassName(ECPrivateKey.class)).append(LicenseObject.decodeString("")).toString());
        }
    }

    @Override
    public void engineInit(Key key, SecureRandom random) throws InvalidKeyException {
        setKey(key);
    }

    /**
     * Exports the padded shared value only when no engine is configured; otherwise it throws
     * UnsupportedOperationException.
     */
    @Override
    public byte[] engineGenerateSecret() throws IllegalStateException {
        if (this.engine != null)
            throw new UnsupportedOperationException(HexCodec.unmaskString(""));

        return toSecretBytes(this.secretValue);
    }

    /**
     * The name is upper-cased and swapped for its canonical identifier if listed. With an engine,
     * the secret seeds an EncodedImageData parameter and keySize/8 bytes are generated; unlisted
     * algorithms throw. Without an engine, a listed algorithm keeps the first keySize/8 bytes (32
     * for AES256_CBC) and an unlisted one keeps all. DES-family keys then get odd parity, and the
     * key is labelled with the caller's original name.
     */
    @Override
    public SecretKey engineGenerateSecret(String key) throws NoSuchAlgorithmException {
        byte[] tmp = toSecretBytes(this.secretValue);

        String upperCase = Utf8Codec.toUpperAscii(key);
        String algorithm = key;
        if (canonicalNames.containsKey(upperCase)) {
            algorithm = ((AlgorithmId) canonicalNames.get(upperCase)).getIdentifier();
        }

        if (this.engine != null) {
            if (keySizes.containsKey(algorithm)) {
                Integer keySize = (Integer) keySizes.get(algorithm);
                EncodedImageData keyParameter = new EncodedImageData
                    (new AlgorithmId(algorithm), keySize.intValue(), tmp);
                tmp = new byte[keySize.intValue() / 8];
                this.engine.init(keyParameter);
                this.engine.generateBytes(tmp, 0, tmp.length);
            } else {
                throw new NoSuchAlgorithmException(new StringBuilder().insert(0, LicenseObject.decodeString("")).append(key).toString());
            }
        } else if (keySizes.containsKey(algorithm)) {
            Integer keySize = (Integer) keySizes.get(algorithm);
            byte[] fullSecret = tmp;
            tmp = new byte[keySize.intValue() / 8];
            // arraycopy throws if the padded secret is shorter than the key; a 32-byte secret with
            // a 192-bit key keeps its first 24 bytes.
            System.arraycopy(fullSecret, 0, tmp, 0, tmp.length);
        }
        if (wrapperNames.containsKey(algorithm))
            DESParameters.setOddParity(tmp);
        return new SecretKeySpec(tmp, key);
    }

    /**
     * Copies the raw secret to output at offset and returns its length; with 20 free bytes and a
     * 32-byte secret it throws ShortBufferException instead.
     */
    @Override
    public int engineGenerateSecret(byte[] output, int offset) throws IllegalStateException, ShortBufferException {
        byte[] engineGenerateSecret = engineGenerateSecret();

        if (output.length - offset < engineGenerateSecret.length)
            throw new ShortBufferException(new StringBuilder().insert(0, this.algorithmName).append(LicenseObject.decodeString("")).append(engineGenerateSecret.length).append(HexCodec.unmaskString("")).toString());
        System.arraycopy(engineGenerateSecret, 0, output, offset, engineGenerateSecret.length);

        return engineGenerateSecret.length;
    }

    /**
     * Returns the text after the last dot of the class name; with no dot, lastIndexOf gives -1 and
     * the whole name is kept.
     */
    private static String simpleClassName(Class type) {

        int i = 0;

        String str = type.getName();
        i = str.lastIndexOf('.');
        return str.substring(i + 1);
    }

    /**
     * Single phase only: needs a prior init and lastPhase true. An EcKeyFactory agreement takes an
     * MQVPublicKey, whose static and ephemeral keys become a SimplePair; other agreements take any
     * PublicKey. The result overwrites secretValue and no intermediate key is returned.
     */
    @Override
    public Key engineDoPhase(Key key, boolean lastPhase) throws InvalidKeyException, IllegalStateException {
        if (this.keyParams == null) {
            throw new IllegalStateException(new StringBuilder().insert(0, this.algorithmName).append(LicenseObject.decodeString("")).toString());
        }
        if (!lastPhase)
            throw new IllegalStateException(new StringBuilder().insert(0, this.algorithmName).append(HexCodec.unmaskString("")).toString());
        CipherParameters params;
        if (this.agreement instanceof EcKeyFactory)
            if (key instanceof MQVPublicKey) {
                MQVPublicKey pubKey = (MQVPublicKey) key;

                PrivateKey2 key1 = (PrivateKey2) EcKeys.fromPublicKey(pubKey.getStaticKey());
                PrivateKey2 key2 = (PrivateKey2) EcKeys.fromPublicKey(pubKey.getEphemeralKey());
                params = new SimplePair(key1, key2);
            } else {
                throw new InvalidKeyException(new StringBuilder().insert(0, this.algorithmName).append(LicenseObject.decodeString("")).append(simpleClassName(MQVPublicKey.class)).append(HexCodec.unmaskString("")).toString());
            }
        else if (key instanceof PublicKey) {
            params = EcKeys.fromPublicKey((PublicKey) key);
        } else {
            throw new InvalidKeyException(new StringBuilder().insert(0, this.algorithmName).append(LicenseObject.decodeString("")).append(simpleClassName(ECPublicKey.class)).append(HexCodec.unmaskString("")).toString());
        }
        this.secretValue = this.agreement.readValue(params);

        return null;
    }

    /**
     * algorithm only prefixes error messages; a null engine enables raw secret export.
     */
    public KeyAgreementBase(String algorithm, BigIntegerCodec agreement, PdfBaseInterface engine) {
        this.algorithmName = algorithm;
        this.agreement = agreement;
        this.engine = engine;
    }

    /**
     * Any non-null parameter spec is rejected before the key is used.
     */
    @Override
    public void engineInit(Key key, AlgorithmParameterSpec params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (params != null) {
            throw new InvalidAlgorithmParameterException(LicenseObject.decodeString(""));
        }
        setKey(key);
    }

    /**
     * Fixes the output length by the byte length ByteUtils computes from the curve in keyParams,
     * so init must have run.
     */
    private byte[] toSecretBytes(BigInteger value) {
        return converter.toFixedLength(value, converter.getByteLength(this.keyParams.getCurve()));
    }

}
