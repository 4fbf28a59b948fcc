package com.spire.pdf.packages;

/**
 * Thrown where data read (a font table, a function) is not in the format expected.
 */
public class InvalidFormatException extends RuntimeException {
    public InvalidFormatException() {
        super();
    }

    public InvalidFormatException(String message) {
        super(message);
    }
}
