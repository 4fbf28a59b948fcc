package com.spire.pdf.packages;

/**
 * Thrown when an image's pixel format has no decoder; unchecked.
 */
public class UnsupportedImageException extends RuntimeException {
    public UnsupportedImageException(String message) {
        super(message);
    }
}
