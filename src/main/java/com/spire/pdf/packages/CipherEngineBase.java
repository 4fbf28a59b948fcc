package com.spire.pdf.packages;

/**
 * Decrypts (unwraps) a content-encryption key with a recipient's private key, through the
 * asymmetric block cipher that a subclass makes for the key-encryption algorithm.
 */
public abstract class CipherEngineBase {
    private final AlgorithmId2 algorithm;
    private final ContextBase key;

    protected CipherEngineBase(AlgorithmId2 algorithm, ContextBase key) {
        this.algorithm = algorithm;
        this.key = key;
    }

    /** The cipher for the key-encryption algorithm. */
    public abstract AsymmetricBlockCipher createReader(AlgorithmId name);

    /** The content-encryption key, decrypted with the private key. */
    public byte[] unwrapKey(byte[] encryptedKey) {
        AsymmetricBlockCipher cipher = createReader(this.algorithm.getAlgorithm());
        cipher.init(false, this.key);
        return cipher.processBlock(encryptedKey, 0, encryptedKey.length);
    }
}
