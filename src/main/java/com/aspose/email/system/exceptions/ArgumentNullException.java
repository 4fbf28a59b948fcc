package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown when a null reference is passed to a method that does not accept
 * it as a valid argument.
 */
public class ArgumentNullException extends ArgumentException {
    public ArgumentNullException() {
        super("Value cannot be null.");
    }

    public ArgumentNullException(String paramName) {
        super("Value cannot be null.", paramName);
    }

    /**
     * The parameter name comes first here, the reverse of ArgumentException(String, String).
     */
    public ArgumentNullException(String paramName, String message) {
        super(message, paramName);
    }

    /**
     * This overload sets no parameter name.
     */
    public ArgumentNullException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
