package com.spire.pdf.packages;

/**
 * Thrown when an operation is not permitted in the current state.
 */
public class PermissionDeniedException extends RuntimeException {
    /**
     * This exception is unchecked, so callers need not declare it.
     */
    public PermissionDeniedException() {
        super();
    }

    public PermissionDeniedException(String message) {
        super(message);
    }
}
