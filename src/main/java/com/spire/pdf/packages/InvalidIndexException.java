package com.spire.pdf.packages;

/**
 * Thrown when an index is outside the range of a collection.
 */
public class InvalidIndexException extends RuntimeException {
    public InvalidIndexException(String message) {
        super(message);
    }
}
