package com.spire.pdf.packages;

/**
 * Thrown when a content key cannot be encrypted, wrapped or unwrapped for a recipient; wraps the cause.
 */
public class EncryptionException2 extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; the cause is always kept.
     */
    public EncryptionException2(String message, Throwable cause) {
        super(message, cause);
    }
}
