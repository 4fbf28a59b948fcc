package com.spire.pdf.packages;

/** Thrown when a certificate's encoding is not valid. */
public class IllegalCertificateException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public IllegalCertificateException(String message) {
        super(message);
    }

    public IllegalCertificateException(String message, Throwable cause) {
        super(message, cause);
    }
}
