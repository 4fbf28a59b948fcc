package com.spire.pdf.packages;

/**
 * Thrown when a font program's header or table directory cannot be read.
 */
public class HeaderException extends RuntimeException {
    public HeaderException() {
        super();
    }

    /**
     * The message says which part of the header or table directory could not be read.
     */
    public HeaderException(String message) {
        super(message);
    }
}
