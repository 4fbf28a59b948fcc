package com.spire.pdf.packages;

/**
 * Thrown when data is not in the form its reader expects (unchecked, as its callers throw it).
 */
public class InvalidFormException extends RuntimeException {
    public InvalidFormException(String message) {
        super(message);
    }
}
