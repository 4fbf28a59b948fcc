package com.spire.pdf.packages;

/**
 * Thrown when compressed (zlib) data cannot be inflated or deflated.
 */
public class ZStreamException extends RuntimeException {
    public ZStreamException(String message) {
        // Unchecked, so zlib failures need no throws clause.
        super(message);
    }
}
