package com.spire.pdf.packages;

/**
 * Thrown when a signature or certificate store holds no signed data to read.
 */
public class NoSignedDataException extends RuntimeException {
    /**
     * Unchecked, and it may be made with or without a message.
     */
    public NoSignedDataException() {
        super();
    }

    public NoSignedDataException(String message) {
        super(message);
    }
}
