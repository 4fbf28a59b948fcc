package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for a thread that is being aborted.
 */
public class ThreadAbortException extends Exception {
    public ThreadAbortException() {
        super();
    }

    public ThreadAbortException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause of this exception.
     */
    public ThreadAbortException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
