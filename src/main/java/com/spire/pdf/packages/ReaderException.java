package com.spire.pdf.packages;

/**
 * A module or other part that a reader looked for is not there; unchecked.
 */
public class ReaderException extends RuntimeException {
    public ReaderException() {
        // Carries no message and no cause.
        super();
    }
}
