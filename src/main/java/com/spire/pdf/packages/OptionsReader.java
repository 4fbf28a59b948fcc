package com.spire.pdf.packages;

/**
 * A recipient that shares a key-encryption key with the sender (CMS KEK recipient, RFC 5652,
 * 6.2.3): from the key wrap and content algorithms and the wrapped content key, it makes the
 * operator that opens the content.
 */
public interface OptionsReader extends ReadOptions {
    /**
     * encryptedKey is the content key wrapped under the shared key-encryption key.
     */
    StreamFilter openStream(AlgorithmId2 keyEncryptionAlgorithm, AlgorithmId2 contentAlgorithm, byte[] encryptedKey);
}
