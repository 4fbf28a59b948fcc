package com.spire.pdf.packages;

/**
 * Thrown when image data is not in the format it claims; unchecked.
 */
public class ImageFormatException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; this form carries no message.
     */
    public ImageFormatException() {
        super();
    }

    public ImageFormatException(String message) {
        super(message);
    }
}
