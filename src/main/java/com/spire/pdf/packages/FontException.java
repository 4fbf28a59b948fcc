package com.spire.pdf.packages;

/**
 * Thrown when a font can not be used or its data can not be read.
 */
public class FontException extends RuntimeException {

    /**
     * The serial version is fixed so serialized instances keep one class version.
     */
    private static final long serialVersionUID = 1L;

    public FontException(String message) {
        super(message);
    }

    public FontException(String message, Throwable cause) {
        super(message, cause);
    }
}
