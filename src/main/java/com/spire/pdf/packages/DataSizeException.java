package com.spire.pdf.packages;

/**
 * Thrown when a data stream is asked to read or write more bytes than it holds or accepts.
 */
public class DataSizeException extends RuntimeException {
    /**
     * It is unchecked, so stream callers need not declare it.
     */
    public DataSizeException(String message) {
        super(message);
    }
}
