package com.spire.pdf.packages;

/**
 * Raised when signed content cannot be made: a signer or digest that cannot be created or used;
 * a key-agreement recipient that cannot open enveloped content throws it as a part's stream error.
 */
public class SigningException extends PdfStreamException {
    public SigningException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so its stack trace is not lost.
     */
    public SigningException(String message, Throwable cause) {
        super(message, cause);
    }
}
