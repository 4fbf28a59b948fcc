package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for an error during a cryptographic operation.
 */
public class CryptographicException extends Exception {
    /**
     * Unchecked through the library Exception; callers need not declare it.
     */
    public CryptographicException() {
        super();
    }

    public CryptographicException(String message) {
        super(message);
    }

    public CryptographicException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
