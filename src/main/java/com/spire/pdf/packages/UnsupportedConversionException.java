package com.spire.pdf.packages;

/**
 * Thrown when a value cannot be converted to the type asked for.
 */
public class UnsupportedConversionException extends ClassCastException {
    public UnsupportedConversionException() {
        // This is a ClassCastException, so handlers for that also catch it.
        super("Specified cast is not valid.");
    }
}
