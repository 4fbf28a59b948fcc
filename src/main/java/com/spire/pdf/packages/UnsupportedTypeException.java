package com.spire.pdf.packages;

/**
 * Thrown when a reflected type is of a kind the formatter cannot print.
 */
public class UnsupportedTypeException extends RuntimeException {
    /**
     * Carries no message, so the offending type is not recorded.
     */
    public UnsupportedTypeException() {
        super();
    }
}
