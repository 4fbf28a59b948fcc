package com.spire.pdf.packages;

/** Thrown when a key or certificate cannot be saved to its store. */
public class SaveException extends RuntimeException {

    public SaveException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause.
     */
    public SaveException(String message, Throwable cause) {
        super(message, cause);
    }
}
