package com.spire.pdf.packages;

/** Thrown when DER-encoded cryptographic data are invalid or cannot be processed. */
public class CryptoWrapperException extends RuntimeException {

    public CryptoWrapperException(String message) {
        super(message);
    }

    /**
     * Keeps the decoder's own exception as cause for diagnosis.
     */
    public CryptoWrapperException(String message, Throwable cause) {
        super(message, cause);
    }
}
