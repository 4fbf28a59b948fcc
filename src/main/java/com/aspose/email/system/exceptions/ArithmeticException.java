package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for an error in an arithmetic, casting or conversion operation.
 */
public class ArithmeticException extends Exception {
    public ArithmeticException() {
        super();
    }

    public ArithmeticException(String message) {
        super(message);
    }

    public ArithmeticException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
