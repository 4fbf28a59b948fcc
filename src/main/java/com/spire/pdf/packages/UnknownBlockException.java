package com.spire.pdf.packages;

/**
 * Thrown when a record of an unknown block type is read.
 */
public class UnknownBlockException extends RuntimeException {
    public UnknownBlockException(String message) {
        // Carries only a message; no cause is kept.
        super(message);
    }
}
