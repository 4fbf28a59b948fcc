package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for an I/O error.
 */
public class IOException extends Exception {
    /**
     * Not java.io.IOException; handlers for one do not catch the other.
     */
    public IOException() {
        super();
    }

    public IOException(String message) {
        super(message);
    }

    public IOException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
