package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for a method call that is invalid for the object's current state.
 */
public class InvalidOperationException extends Exception {
    public InvalidOperationException() {
        super();
    }

    public InvalidOperationException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so its stack trace is reported with this one.
     */
    public InvalidOperationException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
