package com.spire.pdf.packages;

/**
 * A recipient that knows the password the content key was wrapped under (CMS password
 * recipient, RFC 5652, 6.2.4): it gives the password and the scheme that turns it into bytes,
 * derives the key-encryption key from it, and makes the operator that opens the content.
 */
public interface DecryptionOptions extends ReadOptions {
    /** How the password becomes bytes: 0 for one byte a character, else UTF-8 ({@link StreamUtils2#toBytes}). */
    int getKeyPrefix();

    /** The password. */
    char[] getKeySuffix();

    /**
     * Derives the key-encryption key of keySize from the password bytes under the derivation
     * algorithm.
     */
    byte[] deriveKey(byte[] password, AlgorithmId2 derivationAlgorithm, int keySize) throws DecryptionException;

    /**
     * derivedKey is what deriveKey returned; it opens encryptedKey, the wrapped content key.
     */
    StreamFilter createDecryptedPart(AlgorithmId2 keyEncryptionAlgorithm, AlgorithmId2 contentAlgorithm,
            byte[] derivedKey, byte[] encryptedKey) throws DecryptionException;
}
