package com.spire.pdf.packages;

/**
 * Thrown when a stream ends before the bytes a value needs have been read.
 */
public class ShortReadException extends RuntimeException {
    /**
     * Unchecked, so readers can throw it without declaring it.
     */
    public ShortReadException(String message) {
        super(message);
    }
}
