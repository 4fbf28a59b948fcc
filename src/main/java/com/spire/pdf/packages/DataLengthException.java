package com.spire.pdf.packages;

/**
 * Thrown when the input given to a cipher or digest is too short or too long.
 */
public class DataLengthException extends RuntimeException {
    /**
     * It is unchecked, so cipher and digest callers need not declare it.
     */
    public DataLengthException(String message) {
        super(message);
    }
}
