package com.spire.pdf.packages;

/**
 * The cipher a document's security handler encrypts with.
 */
public enum EncryptionMethod {
    /**
     * These two are the only choices; there is no unencrypted value.
     */
    RC4,
    AES
}
