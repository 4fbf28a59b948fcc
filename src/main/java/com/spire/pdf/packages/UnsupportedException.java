package com.spire.pdf.packages;

/**
 * Thrown when a name or feature is recognised but not supported.
 */
public class UnsupportedException extends RuntimeException {
    public UnsupportedException(String message) {
        // Carries only a message; no cause is kept.
        super(message);
    }
}
