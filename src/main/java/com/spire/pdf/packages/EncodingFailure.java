package com.spire.pdf.packages;

/**
 * Thrown when content cannot be encoded; wraps the failure that caused it.
 */
public class EncodingFailure extends RuntimeException {
    public EncodingFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
