package com.spire.pdf.packages;

/**
 * Thrown when a string cannot be read as a URI.
 */
public class InvalidUriException extends IllegalArgumentException {
    /**
     * Being an IllegalArgumentException, it is also caught by generic argument handlers.
     */
    public InvalidUriException() {
        super("Invalid URI: The format of the URI could not be determined.");
    }
}
