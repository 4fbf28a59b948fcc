package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for an arithmetic, casting or conversion operation that overflows.
 */
public class OverflowException extends ArithmeticException {
    /**
     * Unchecked, since ArithmeticException is a RuntimeException, so callers need not declare it.
     */
    public OverflowException() {
        super();
    }

    public OverflowException(String message) {
        super(message);
    }

    public OverflowException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
