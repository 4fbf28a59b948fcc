package com.spire.pdf.packages;

/**
 * A signature verifier failed while data streamed through it.
 */
public class VerifyException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * Keeps the verifier's failure as the cause; being unchecked, it needs no throws clause.
     */
    public VerifyException(String message, Throwable cause) {
        super(message, cause);
    }
}
