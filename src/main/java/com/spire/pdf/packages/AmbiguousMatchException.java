package com.spire.pdf.packages;

/**
 * More than one member matches the binding criteria; unchecked.
 */
public class AmbiguousMatchException extends RuntimeException {
    /**
     * Unchecked. The default message states the cause, so callers may throw it with no text.
     */
    public AmbiguousMatchException() {
        super("More than one member matches the binding criteria.");
    }

    public AmbiguousMatchException(String message) {
        super(message);
    }

    public AmbiguousMatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
