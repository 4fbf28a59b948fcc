package com.spire.pdf.packages;

/**
 * Thrown when compressed data is damaged.
 */
public class CorruptDataException extends RuntimeException {
    public CorruptDataException(String message) {
        super(message);
    }
}
