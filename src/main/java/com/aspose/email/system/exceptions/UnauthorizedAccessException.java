package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for an access that the system denies.
 */
public class UnauthorizedAccessException extends Exception {
    public UnauthorizedAccessException() {
        super();
    }

    public UnauthorizedAccessException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, reported along with this one.
     */
    public UnauthorizedAccessException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
