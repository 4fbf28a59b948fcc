package com.spire.pdf.packages;

/**
 * Thrown when an image cannot be processed; unchecked.
 */
public class ProcessingError extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it.
     */
    public ProcessingError(String message) {
        super(message);
    }

    public ProcessingError(String message, Throwable cause) {
        super(message, cause);
    }
}
