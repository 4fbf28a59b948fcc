package com.spire.pdf.packages;

/**
 * Thrown when an input or output buffer is too short for the bytes to be processed.
 */
public class BufferLengthException extends RuntimeException {
    public BufferLengthException(String message) {
        super(message);
    }
}
