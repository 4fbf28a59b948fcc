package com.spire.pdf.packages;

/**
 * Thrown when a cryptographic operation (signing, key generation, parameter handling) fails.
 */
public class CryptoException2 extends RuntimeException {
    /**
     * As a RuntimeException, callers need not catch or declare it.
     */
    public CryptoException2(String message) {
        super(message);
    }

    public CryptoException2(String message, Throwable cause) {
        super(message, cause);
    }
}
