package com.spire.pdf.packages;

/**
 * A member was called through reflection with the wrong number of arguments; unchecked.
 */
public class ParameterCountException extends RuntimeException {
    /**
     * Unchecked, so reflective call paths need not declare it.
     */
    public ParameterCountException() {
        super("Parameter count mismatch.");
    }

    public ParameterCountException(String message) {
        super(message);
    }
}
