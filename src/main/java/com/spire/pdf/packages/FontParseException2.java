package com.spire.pdf.packages;

/**
 * Thrown when a font file cannot be read.
 */
public class FontParseException2 extends RuntimeException {
    /**
     * Unchecked, so callers that parse fonts need not declare it.
     */
    public FontParseException2(String message) {
        super(message);
    }

    /**
     * Keeps the lower-level failure as the cause.
     */
    public FontParseException2(String message, Throwable cause) {
        super(message, cause);
    }
}
