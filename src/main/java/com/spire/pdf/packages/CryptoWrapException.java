package com.spire.pdf.packages;

/**
 * Thrown when an operation of a cryptographic provider fails; wraps the provider's exception.
 */
public class CryptoWrapException extends RuntimeException {
    public CryptoWrapException(String message) {
        super(message);
    }

    /**
     * Keeps the provider's exception as cause, so its stack trace is not lost.
     */
    public CryptoWrapException(String message, Throwable cause) {
        super(message, cause);
    }
}
