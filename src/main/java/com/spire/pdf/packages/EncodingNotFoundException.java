package com.spire.pdf.packages;

/**
 * Thrown when no encoding is registered under a code page's name or culture.
 */
public class EncodingNotFoundException extends RuntimeException {
    public EncodingNotFoundException(String message) {
        super(message);
    }
}
