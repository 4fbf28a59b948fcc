package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for a failed authentication.
 */
public class AuthenticationException extends Exception {
    /**
     * Unchecked through the library Exception; callers need not declare it.
     */
    public AuthenticationException() {
        super();
    }

    public AuthenticationException(String message) {
        super(message);
    }

    public AuthenticationException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
