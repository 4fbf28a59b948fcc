package com.spire.pdf.packages;

/**
 * Thrown when a channel cannot receive.
 */
public class ReceiveException extends Exception {
    /**
     * Checked, so callers must handle or declare it.
     */
    public ReceiveException(String message) {
        super(message);
    }
}
