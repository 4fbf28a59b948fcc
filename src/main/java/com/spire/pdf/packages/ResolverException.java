package com.spire.pdf.packages;

/** Thrown when the cipher streams for an algorithm cannot be resolved. */
public class ResolverException extends RuntimeException {

    /**
     * Unchecked, so callers up the stack need not declare it.
     */
    public ResolverException(String message) {
        super(message);
    }

    public ResolverException(String message, Throwable cause) {
        super(message, cause);
    }
}
