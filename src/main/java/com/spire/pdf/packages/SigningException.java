package com.spire.pdf.packages;

/** Raised when signed content cannot be made: a signer or digest that cannot be created or used. */
public class SigningException extends Exception {
    public SigningException(String message) {
        super(message);
    }

    public SigningException(String message, Throwable cause) {
        super(message, cause);
    }
}
