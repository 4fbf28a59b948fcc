package com.spire.pdf.packages;

/** Raised when a schema item is given a value it cannot take; unchecked. */
public class SchemaArgumentException extends IllegalArgumentException {
    public SchemaArgumentException(String message) {
        super(message);
    }

    /**
     * Keeps the cause so the underlying failure stays in the stack trace.
     */
    public SchemaArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
