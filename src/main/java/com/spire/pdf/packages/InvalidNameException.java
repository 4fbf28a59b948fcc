package com.spire.pdf.packages;

/**
 * A name that is not valid where it is used (not a valid XML or style sheet name).
 */
public class InvalidNameException extends IllegalArgumentException {
    private static final long serialVersionUID = 1L;

    /**
     * Being an IllegalArgumentException, it is also caught by generic argument handlers.
     */
    public InvalidNameException(String message) {
        super(message);
    }
}
