package com.spire.pdf.packages;

/**
 * The image data is not in a form the reader understands; unchecked.
 */
public class InvalidImageException extends RuntimeException {
    public InvalidImageException(String message) {
        super(message);
    }
}
