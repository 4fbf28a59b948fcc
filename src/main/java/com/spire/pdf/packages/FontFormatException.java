package com.spire.pdf.packages;

/**
 * Thrown when font data is not in the format it claims to be; font readers pass it on as it is.
 */
public class FontFormatException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public FontFormatException(String message) {
        super(message);
    }

    public FontFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
