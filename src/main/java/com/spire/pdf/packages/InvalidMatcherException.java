package com.spire.pdf.packages;

/**
 * Thrown when an attribute matcher is built from an invalid expression; unchecked.
 */
public class InvalidMatcherException extends RuntimeException {
    public InvalidMatcherException(String message) {
        super(message);
    }
}
