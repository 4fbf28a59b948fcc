package com.spire.pdf.packages;

/**
 * Decrypting a document or its key failed; checked, as its callers declare it.
 */
public class DecryptionException extends Exception {
    public DecryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
