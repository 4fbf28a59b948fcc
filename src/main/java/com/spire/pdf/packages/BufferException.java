package com.spire.pdf.packages;

/**
 * Thrown when a buffer given to a feedback-mode cipher is too short for a block.
 */
public class BufferException extends RuntimeException {
    public BufferException(String message) {
        super(message);
    }
}
