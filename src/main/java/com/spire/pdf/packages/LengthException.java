package com.spire.pdf.packages;

/** Thrown when a buffer is too short for the data a cipher reads or writes. */
public class LengthException extends RuntimeException {

    /**
     * Unchecked, so cipher calls need not declare it.
     */
    public LengthException(String message) {
        super(message);
    }

    public LengthException(String message, Throwable cause) {
        super(message, cause);
    }
}
