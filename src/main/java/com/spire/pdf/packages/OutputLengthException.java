package com.spire.pdf.packages;

/**
 * Thrown when the output buffer given to a cipher or digest is too short for what it writes.
 */
public class OutputLengthException extends DataLengthException {
    /**
     * The message describes which output was too short.
     */
    public OutputLengthException(String message) {
        super(message);
    }
}
