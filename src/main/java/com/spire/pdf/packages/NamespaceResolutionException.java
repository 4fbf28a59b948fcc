package com.spire.pdf.packages;

/**
 * Thrown when a qualified name's namespace cannot be resolved.
 */
public class NamespaceResolutionException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it.
     */
    public NamespaceResolutionException(String message) {
        super(message);
    }
}
