package com.spire.pdf.packages;

/** Thrown when a certificate or key cannot be verified. */
public class VerificationException extends RuntimeException {

    public VerificationException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so it shows in stack traces.
     */
    public VerificationException(String message, Throwable cause) {
        super(message, cause);
    }
}
