package com.spire.pdf.packages;

/**
 * Thrown on an attempt to change a value that is read-only.
 */
public class ReadOnlyException extends RuntimeException {
    /**
     * Unchecked, so setters may throw it without declaring it.
     */
    public ReadOnlyException(String message) {
        super(message);
    }
}
