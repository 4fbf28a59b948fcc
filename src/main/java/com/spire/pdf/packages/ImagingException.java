package com.spire.pdf.packages;

/**
 * Thrown when an image operation cannot be done on the image it is asked of; unchecked.
 */
public class ImagingException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it.
     */
    public ImagingException(String message) {
        super(message);
    }
}
