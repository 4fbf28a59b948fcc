package com.spire.pdf.packages;

/**
 * Text that could not be parsed.
 */
public class ParseException3 extends RuntimeException {
    /**
     * Fixed so serialized instances stay readable.
     */
    private static final long serialVersionUID = 1L;

    public ParseException3(String message) {
        super(message);
    }
}
