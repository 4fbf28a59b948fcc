package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for an invoked method that is not supported.
 */
public class NotSupportedException extends Exception {
    public NotSupportedException() {
        super();
    }

    public NotSupportedException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause of this exception.
     */
    public NotSupportedException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
