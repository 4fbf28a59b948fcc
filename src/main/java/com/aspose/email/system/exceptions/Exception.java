package com.aspose.email.system.exceptions;

/**
 * Represents errors that occur during application execution. The root of the library's
 * unchecked exceptions.
 */
public class Exception extends RuntimeException {
    /**
     * Extends RuntimeException, so it and every subclass are unchecked.
     */
    public Exception() {
        super();
    }

    public Exception(String message) {
        super(message);
    }

    public Exception(String message, Throwable innerException) {
        super(message, innerException);
    }

    /**
     * Gets the exception that caused the current one.
     *
     * @return the inner exception, or null
     */
    public Throwable getInnerException() {
        // The inner exception is the standard Java cause; both accessors return the same object.
        return getCause();
    }
}
