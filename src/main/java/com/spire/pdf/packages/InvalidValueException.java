package com.spire.pdf.packages;

/**
 * Thrown when a value is outside what the operation accepts; unchecked.
 */
public class InvalidValueException extends RuntimeException {
    public InvalidValueException(String message) {
        super(message);
    }
}
