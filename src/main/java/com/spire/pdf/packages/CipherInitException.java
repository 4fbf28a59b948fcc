package com.spire.pdf.packages;

/**
 * Thrown when a cipher or algorithm cannot be found or set up for the name asked for.
 */
public class CipherInitException extends RuntimeException {
    /**
     * Unchecked, and it holds a message but no cause.
     */
    public CipherInitException(String message) {
        super(message);
    }
}
