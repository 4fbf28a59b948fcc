package com.spire.pdf.packages;

/**
 * Thrown when data cannot be encoded or decoded (metafile records, certificates, encoder streams).
 */
public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
