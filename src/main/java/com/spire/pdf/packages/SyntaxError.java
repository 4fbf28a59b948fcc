package com.spire.pdf.packages;

/**
 * Thrown when text does not follow the syntax that its parser expects.
 */
public class SyntaxError extends RuntimeException {
    /**
     * Unchecked, so a parser can throw it without declaring it.
     */
    public SyntaxError(String message) {
        super(message);
    }
}
