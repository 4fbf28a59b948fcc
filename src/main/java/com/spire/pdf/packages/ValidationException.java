package com.spire.pdf.packages;

/**
 * Thrown when a signature, certificate or time stamp fails validation.
 */
public class ValidationException extends RuntimeException {
    /**
     * Unchecked, so callers of validation code need not declare it.
     */
    public ValidationException(String message) {
        super(message);
    }
}
