package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for a part of a file or directory that cannot be found.
 */
public class DirectoryNotFoundException extends IOException {
    /**
     * A subclass of the library IOException, so its handlers catch this as well.
     */
    public DirectoryNotFoundException() {
        super();
    }

    public DirectoryNotFoundException(String message) {
        super(message);
    }

    public DirectoryNotFoundException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
