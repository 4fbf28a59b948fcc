package com.spire.pdf.packages;

/**
 * Wraps a content-encryption key for one recipient with a lightweight asymmetric block cipher over
 * the recipient's public key; the subclass gives the cipher for the key-encryption algorithm
 * (FontStreamWriter: PKCS #1 v1.5 over RSA).
 */
public abstract class FontWriter extends KeyWrapper2 {
    private final ContextBase publicKey;

    protected FontWriter(AlgorithmId2 algorithmId, ContextBase publicKey) {
        super(algorithmId);
        this.publicKey = publicKey;
    }

    /** The cipher that encrypts the key for the given key-encryption algorithm. */
    public abstract AsymmetricBlockCipher createCipher(AlgorithmId algorithm);

    @Override
    public byte[] wrapKey(BaseCipher contentEncryptionKey) throws EncryptionException2 {
        // A cipher is made anew for each key wrapped, from the algorithm of this wrapper's id.
        AsymmetricBlockCipher cipher = createCipher(getAlgorithmId().getAlgorithm());
        byte[] keyBytes = KeyConverter.toKey(contentEncryptionKey).getEncoded();
        try {
            // Initialized for encryption (true) with the recipient's public key.
            cipher.init(true, this.publicKey);
            return cipher.processBlock(keyBytes, 0, keyBytes.length);
        } catch (CryptoException e) {
            // Crypto failures surface as EncryptionException2, with the original as the cause.
            throw new EncryptionException2(e.getMessage(), e);
        }
    }
}
