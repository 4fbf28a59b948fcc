package com.spire.pdf.packages;

/**
 * Unwraps a content-encryption key with the recipient's RSA private key: PKCS #1 v1.5 decryption
 * of the encrypted key, which is then the key of the content-encryption algorithm.
 */
public class AlgorithmHolder extends AbstractAlgorithmHolder {
    private final ContextBase privateKey;

    public AlgorithmHolder(AlgorithmId2 algorithmId, ContextBase privateKey) {
        super(algorithmId);
        this.privateKey = privateKey;
    }

    @Override
    public BaseCipher transform(AlgorithmId2 key, byte[] data) throws EncryptionException2 {
        // A new cipher for each call, so no cipher state is kept between unwraps.
        AsymmetricBlockCipher cipher = new BlockCipher3(new CoreEngine());
        // false puts the cipher in decryption mode, with the private key.
        cipher.init(false, this.privateKey);
        try {
            return new BaseCipher(key, cipher.processBlock(data, 0, data.length));
        } catch (CryptoException e) {
            // A failed decryption surfaces as the encryption exception, with the cause kept.
            throw new EncryptionException2(e.getMessage(), e);
        }
    }
}
