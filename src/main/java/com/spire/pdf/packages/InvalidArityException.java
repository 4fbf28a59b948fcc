package com.spire.pdf.packages;

/**
 * A function of an expression was called with the wrong number of arguments; unchecked.
 */
public class InvalidArityException extends RuntimeException {
    public InvalidArityException(String message) {
        super(message);
    }
}
