/*
 * Unchecked exception signalling that a certificate store cannot be read, built with a default
 * message, a given message, or a message and cause.
 */
package com.spire.pdf.packages;

/**
 * A certificate store cannot be read; unchecked.
 */
public class CertificateStoreException extends RuntimeException {
    public CertificateStoreException() {
        super("A certificate store cannot be read.");
    }

    public CertificateStoreException(String message) {
        super(message);
    }

    public CertificateStoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
