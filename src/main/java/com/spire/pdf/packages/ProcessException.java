package com.spire.pdf.packages;

/**
 * Thrown when an operation on encoded data fails; unchecked.
 */
public class ProcessException extends RuntimeException {
    public ProcessException() {
        super();
    }

    public ProcessException(String message) {
        super(message);
    }

    public ProcessException(String message, Throwable cause) {
        super(message, cause);
    }
}
