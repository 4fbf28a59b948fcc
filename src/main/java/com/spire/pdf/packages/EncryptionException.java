package com.spire.pdf.packages;

/**
 * Thrown when encrypting or decrypting content fails; usually wraps the cause.
 */
public class EncryptionException extends RuntimeException {
    public EncryptionException(String message) {
        super(message);
    }

    /**
     * Keeps the cause, so the underlying failure stays in the stack trace.
     */
    public EncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
