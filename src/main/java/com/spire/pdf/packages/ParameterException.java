package com.spire.pdf.packages;

/**
 * Thrown when a command-line or option parameter is missing or not valid.
 */
public class ParameterException extends RuntimeException {
    /**
     * Unchecked, so option handling need not declare it.
     */
    public ParameterException(String message) {
        super(message);
    }
}
