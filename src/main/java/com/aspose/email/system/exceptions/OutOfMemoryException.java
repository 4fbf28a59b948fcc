package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for not enough memory to continue.
 */
public class OutOfMemoryException extends Exception {
    public OutOfMemoryException() {
        super();
    }

    public OutOfMemoryException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause of this exception.
     */
    public OutOfMemoryException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
