package com.spire.pdf.packages;

/**
 * Thrown when a file path is not in a valid form.
 */
public class PathFormatException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; the message goes to RuntimeException as given.
     */
    public PathFormatException(String message) {
        super(message);
    }
}
