package com.spire.pdf.packages;

/**
 * Thrown when the stream of a value (such as the encrypted content of a message) cannot be made,
 * with the cause.
 */
public class StreamCreateException extends RuntimeException {
    public StreamCreateException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure reachable through getCause for callers.
     */
    public StreamCreateException(String message, Throwable cause) {
        super(message, cause);
    }
}
