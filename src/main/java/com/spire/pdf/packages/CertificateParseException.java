package com.spire.pdf.packages;

/** Thrown when a certificate or one of its extensions cannot be parsed. */
public class CertificateParseException extends RuntimeException {

    /**
     * Unchecked. The second constructor keeps the underlying error as its cause.
     */
    public CertificateParseException(String message) {
        super(message);
    }

    public CertificateParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
