package com.spire.pdf.packages;

/**
 * Thrown when an argument is not valid for the operation; unchecked.
 */
public class InvalidArgumentException extends RuntimeException {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
