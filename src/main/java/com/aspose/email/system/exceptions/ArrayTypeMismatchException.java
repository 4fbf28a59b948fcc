package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for an attempt to store an element of the wrong type in an array.
 */
public class ArrayTypeMismatchException extends Exception {
    /**
     * Unchecked through the library Exception, so callers need not declare it.
     */
    public ArrayTypeMismatchException() {
        super();
    }

    public ArrayTypeMismatchException(String message) {
        super(message);
    }

    public ArrayTypeMismatchException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
