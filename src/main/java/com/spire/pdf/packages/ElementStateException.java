package com.spire.pdf.packages;

/**
 * Thrown when an element is read or written in a state that does not allow it (unchecked, as its
 * callers throw it).
 */
public class ElementStateException extends RuntimeException {
    public ElementStateException(String message) {
        // The message is passed on unchanged, and no cause can be attached.
        super(message);
    }
}
