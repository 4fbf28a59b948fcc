package com.spire.pdf.packages;

/**
 * Thrown when a value does not fit the context it is read or written in; unchecked.
 */
public class ContextException extends RuntimeException {
    /**
     * Unchecked, so methods that throw it need not declare it.
     */
    public ContextException(String message) {
        super(message);
    }
}
