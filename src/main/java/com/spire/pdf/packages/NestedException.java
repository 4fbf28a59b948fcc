package com.spire.pdf.packages;

/**
 * The inner cause of a processing error: what went wrong where the outer error says it happened.
 */
public class NestedException extends RuntimeException {
    /**
     * Unchecked, and it carries only a message, with no cause attached.
     */
    public NestedException(String message) {
        super(message);
    }
}
