package com.spire.pdf.packages;

/**
 * Thrown when a licence cannot be read or verified; unchecked.
 */
public class LicenseException extends RuntimeException {
    public LicenseException(String message) {
        super(message);
    }

    public LicenseException(Throwable cause) {
        super(cause);
    }
}
