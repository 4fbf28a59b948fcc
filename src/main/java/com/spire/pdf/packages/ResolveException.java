package com.spire.pdf.packages;

/**
 * Thrown when a reference, marker or value cannot be resolved.
 */
public class ResolveException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; the message is its only detail.
     */
    public ResolveException(String message) {
        super(message);
    }
}
