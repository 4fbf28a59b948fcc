package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for an invalid casting or explicit conversion.
 */
public class InvalidCastException extends Exception {
    /**
     * Not Java's ClassCastException; handlers for that do not catch this.
     */
    public InvalidCastException() {
        super();
    }

    public InvalidCastException(String message) {
        super(message);
    }

    public InvalidCastException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
