package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for an argument whose format is invalid.
 */
public class FormatException extends Exception {
    /**
     * Unchecked through the library Exception; callers need not declare it.
     */
    public FormatException() {
        super();
    }

    public FormatException(String message) {
        super(message);
    }

    public FormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
