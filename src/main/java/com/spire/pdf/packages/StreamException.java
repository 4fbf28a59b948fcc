package com.spire.pdf.packages;

/** Raised when signed content cannot be read from a stream. */
public class StreamException extends RuntimeException {
    public StreamException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure reachable through getCause for callers.
     */
    public StreamException(String message, Throwable cause) {
        super(message, cause);
    }
}
