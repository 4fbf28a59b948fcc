package com.spire.pdf.packages;

/**
 * Thrown when a selector condition is built from an invalid expression; unchecked.
 */
public class InvalidConditionException extends RuntimeException {
    public InvalidConditionException(String message) {
        super(message);
    }
}
