package com.spire.pdf.packages;

/**
 * Thrown when an indexed image frame has no palette of its own or from its parent; unchecked.
 */
public class MissingPaletteException extends RuntimeException {
    /**
     * Unchecked; the message is kept as given, with no cause.
     */
    public MissingPaletteException(String message) {
        super(message);
    }
}
