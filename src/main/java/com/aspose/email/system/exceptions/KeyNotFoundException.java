package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for a key that is not in a collection.
 */
public class KeyNotFoundException extends Exception {
    public KeyNotFoundException() {
        super();
    }

    public KeyNotFoundException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause of this exception.
     */
    public KeyNotFoundException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
