package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for a requested method or operation that is not implemented.
 */
public class NotImplementedException extends Exception {
    public NotImplementedException() {
        super();
    }

    public NotImplementedException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, reported along with this one.
     */
    public NotImplementedException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
