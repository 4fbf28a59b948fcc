package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for an attempt to access an element of an array with an index outside its bounds.
 */
public class IndexOutOfRangeException extends Exception {
    /**
     * Not Java's IndexOutOfBoundsException; handlers for that do not catch this.
     */
    public IndexOutOfRangeException() {
        super();
    }

    public IndexOutOfRangeException(String message) {
        super(message);
    }

    public IndexOutOfRangeException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
