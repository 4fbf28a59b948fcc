package com.spire.pdf.packages;

/**
 * Thrown when TIFF data is malformed; unchecked.
 */
public class TiffFormatException extends RuntimeException {
    public TiffFormatException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so its stack trace is reported with this one.
     */
    public TiffFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
