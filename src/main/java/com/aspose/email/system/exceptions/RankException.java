package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for an array with the wrong number of dimensions.
 */
public class RankException extends Exception {
    public RankException() {
        super();
    }

    public RankException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause of this exception.
     */
    public RankException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
