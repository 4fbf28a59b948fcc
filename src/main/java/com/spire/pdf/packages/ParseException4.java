package com.spire.pdf.packages;

/**
 * Thrown when image or metafile data cannot be read: a record, header or block does not hold what
 * its format requires. Unchecked, as callers throw it without declaring it.
 */
public class ParseException4 extends RuntimeException {
    public ParseException4(String message) {
        super(message);
    }

    /**
     * Keeps the lower-level failure as the cause, so it shows in the stack trace.
     */
    public ParseException4(String message, Throwable cause) {
        super(message, cause);
    }
}
