package com.spire.pdf.packages;

/**
 * Thrown when a record's length does not fit what its reader expects; unchecked.
 */
public class InvalidLengthException extends RuntimeException {
    public InvalidLengthException(String message) {
        super(message);
    }
}
