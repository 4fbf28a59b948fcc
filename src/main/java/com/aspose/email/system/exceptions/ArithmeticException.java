package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for an error in an arithmetic, casting or conversion operation. It lies
 * outside the library Exception, as the numeric helpers catch the two apart.
 */
public class ArithmeticException extends RuntimeException {
    /**
     * Extends RuntimeException directly, so handlers for the library Exception never catch it.
     */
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
