package com.spire.pdf.packages;

/**
 * Thrown when data cannot be decoded; unchecked.
 */
public class DecodeFailureException extends RuntimeException {
    /**
     * No cause is kept with this constructor.
     */
    public DecodeFailureException(String message) {
        super(message);
    }

    public DecodeFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
