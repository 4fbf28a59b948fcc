package com.spire.pdf.packages;

/**
 * Thrown when a value cannot be converted to the type asked for; unchecked.
 */
public class InvalidCastException2 extends ClassCastException {
    /**
     * Extends ClassCastException, so handlers for that JDK type catch this too.
     */
    public InvalidCastException2() {
        super("Specified cast is not valid.");
    }

    public InvalidCastException2(String message) {
        super(message);
    }
}
