package com.spire.pdf.packages;

/**
 * Thrown when image data cannot be decoded; unchecked.
 */
public class DecodingException extends RuntimeException {
    /**
     * Carries a message only; no cause is kept.
     */
    public DecodingException(String message) {
        super(message);
    }
}
