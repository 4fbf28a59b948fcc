package com.spire.pdf.packages;

/**
 * Thrown when a document stream cannot be parsed.
 */
public class ParserException extends RuntimeException {
    /**
     * This is unchecked, so callers need not declare it.
     */
    public ParserException(String message) {
        super(message);
    }

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
