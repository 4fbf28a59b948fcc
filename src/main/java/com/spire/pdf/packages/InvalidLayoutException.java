package com.spire.pdf.packages;

/**
 * Thrown when a row buffer is set up with a storage kind it does not know; unchecked.
 */
public class InvalidLayoutException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public InvalidLayoutException(String message) {
        super(message);
    }
}
