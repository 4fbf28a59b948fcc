package com.spire.pdf.packages;

/** Thrown when signed data do not hold a readable signature. */
public class SignatureParseException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it.
     */
    public SignatureParseException(String message) {
        super(message);
    }

    public SignatureParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
