package com.spire.pdf.packages;

/**
 * An image operation failed: a buffer for the pixels could not be allocated, the
 * image has no part the operation needs, or a pixel mode is not handled; unchecked.
 */
public class ImageException extends RuntimeException {

    public ImageException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so its stack trace is not lost.
     */
    public ImageException(String message, Throwable cause) {
        super(message, cause);
    }
}
