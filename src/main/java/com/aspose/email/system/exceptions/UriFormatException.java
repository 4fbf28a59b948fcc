package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for an invalid Uniform Resource Identifier.
 */
public class UriFormatException extends FormatException {
    /**
     * Any handler that catches FormatException also catches this one.
     */
    public UriFormatException() {
        super();
    }

    public UriFormatException(String message) {
        super(message);
    }

    public UriFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
