package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for a type that could not be loaded.
 */
public class TypeLoadException extends Exception {
    public TypeLoadException() {
        super();
    }

    public TypeLoadException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause of this exception.
     */
    public TypeLoadException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
