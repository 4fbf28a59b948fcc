package com.spire.pdf.packages;

/**
 * Thrown when a string or value is not in the format that a parser expects.
 */
public class FormatException2 extends com.spire.ms.System.Exception {
    private static final String DEFAULT_MESSAGE = "Invalid format.";

    /**
     * Without a message the exception carries the default text above.
     */
    public FormatException2() {
        super(DEFAULT_MESSAGE);
    }

    public FormatException2(String message) {
        super(message);
    }

    /**
     * The cause is passed on with the message, so the parser's own failure stays reachable.
     */
    public FormatException2(String message, Throwable cause) {
        super(message, cause);
    }
}
