package com.spire.pdf.packages;

/**
 * Thrown when certificates or keys cannot be loaded from a stream; wraps the cause.
 */
public class LoadException extends RuntimeException {
    /**
     * The cause is kept and returned by getCause.
     */
    public LoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
