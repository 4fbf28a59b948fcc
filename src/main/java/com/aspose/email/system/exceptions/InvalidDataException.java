package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for a data stream in an invalid format.
 */
public class InvalidDataException extends Exception {
    /**
     * Unchecked through the library Exception; callers need not declare it.
     */
    public InvalidDataException() {
        super();
    }

    public InvalidDataException(String message) {
        super(message);
    }

    public InvalidDataException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
