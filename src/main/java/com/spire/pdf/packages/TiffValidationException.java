package com.spire.pdf.packages;

/**
 * Thrown when a TIFF image directory holds values that do not fit together; unchecked.
 */
public class TiffValidationException extends RuntimeException {
    /**
     * Carries a message only; no cause is kept.
     */
    public TiffValidationException(String message) {
        super(message);
    }
}
