package com.spire.pdf.packages;

/**
 * Thrown when a reader runs out of data before what it must read; a CMap parse stops on it.
 * Unchecked.
 */
public class CMapParseException extends RuntimeException {
    /**
     * Used when no message is given: the data ended early.
     */
    public CMapParseException() {
        super("Unexpected end of data.");
    }

    public CMapParseException(String message) {
        super(message);
    }
}
