package com.spire.pdf.packages;

/**
 * Thrown when a layout has no more room (the last tile or glyph slot is used).
 */
public class EndOfLayoutException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Always the same message, with no detail of where the layout ran out.
     */
    public EndOfLayoutException() {
        super("The layout has no more room.");
    }
}
