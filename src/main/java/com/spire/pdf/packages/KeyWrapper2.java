package com.spire.pdf.packages;

/**
 * Encrypts (wraps) a content-encryption key for one recipient with an asymmetric algorithm,
 * and names that algorithm for the recipient info.
 */
public abstract class KeyWrapper2 {
    /**
     * Fixed at construction, so every key this wrapper wraps is recorded under the same algorithm.
     */
    private final AlgorithmId2 algorithmId;

    /**
     * Stored as given; null is not rejected here.
     */
    protected KeyWrapper2(AlgorithmId2 algorithmId) {
        this.algorithmId = algorithmId;
    }

    /** The key-encryption algorithm, as the recipient info records it. */
    public AlgorithmId2 getAlgorithmId() {
        return this.algorithmId;
    }

    /** The content-encryption key, encrypted for the recipient. */
    public abstract byte[] wrapKey(BaseCipher contentEncryptionKey) throws EncryptionException2;
}
