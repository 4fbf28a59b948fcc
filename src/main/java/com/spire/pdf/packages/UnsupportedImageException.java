package com.spire.pdf.packages;

/**
 * Thrown when an image's pixels are asked for in a pixel format no reader handles; unchecked.
 */
public class UnsupportedImageException extends RuntimeException {
    public UnsupportedImageException(String message) {
        // Carries only a message; no cause is kept.
        super(message);
    }
}
