package com.spire.pdf.packages;

/**
 * A signature verifier or key operator could not be made: the algorithm, provider or key was
 * refused.
 */
public class CertificateDecodeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so callers are not forced to catch it. The cause keeps the provider's own error.
     */
    public CertificateDecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
