package com.spire.pdf.packages;

/**
 * Thrown when a content object cannot be read; the cause is the underlying failure. Unchecked.
 */
public class ContentException extends RuntimeException {
    /**
     * The cause is kept, so callers can reach the original failure.
     */
    public ContentException(String message, Throwable cause) {
        super(message, cause);
    }
}
