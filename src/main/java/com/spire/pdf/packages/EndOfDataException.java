package com.spire.pdf.packages;

/**
 * Thrown when a stream ends before the data a reader needs; unchecked.
 */
public class EndOfDataException extends RuntimeException {
    /**
     * Unchecked, so readers can throw it without declaring it.
     */
    public EndOfDataException(String message) {
        super(message);
    }
}
