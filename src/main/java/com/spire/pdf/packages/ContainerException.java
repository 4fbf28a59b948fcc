package com.spire.pdf.packages;

/** Raised when signed content or its signer information cannot be read or checked. */
public class ContainerException extends RuntimeException {
    public ContainerException(String message) {
        super(message);
    }

    public ContainerException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The exception that caused this one, or null. */
    public Throwable getReason() {
        // The same as getCause(); null when built with the message-only constructor.
        return getCause();
    }
}
