package com.spire.pdf.packages;

/**
 * Thrown when an imaging operation cannot be done; unchecked.
 */
public class ImagingException extends RuntimeException {
    public ImagingException(String message) {
        super(message);
    }
}
