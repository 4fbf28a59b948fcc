package com.spire.pdf.packages;

/**
 * Data that could not be parsed into the structure it should hold.
 */
public class ParseFailure extends RuntimeException {
    /**
     * Fixed so serialized instances stay readable.
     */
    private static final long serialVersionUID = 1L;

    public ParseFailure(String message) {
        super(message);
    }
}
