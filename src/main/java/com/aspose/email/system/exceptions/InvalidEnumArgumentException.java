/*
 * Signals an invalid enum-style argument. The last constructor builds its message from the
 * argument name, the integer value and the enum class's simple name, and records the name so
 * getMessage appends a parameter-name line.
 */
package com.aspose.email.system.exceptions;

/**
 * The exception thrown when using invalid arguments that are enumerators.
 */
public class InvalidEnumArgumentException extends ArgumentException {
    public InvalidEnumArgumentException() {
        super();
    }

    public InvalidEnumArgumentException(String message) {
        super(message);
    }

    public InvalidEnumArgumentException(String message, Throwable innerException) {
        super(message, innerException);
    }

    public InvalidEnumArgumentException(String argumentName, int invalidValue, Class<?> enumClass) {
        // A null enumClass leaves the quoted type name empty.
        super("The value of argument '" + argumentName + "' (" + invalidValue + ") is invalid for Enum type '"
                + (enumClass == null ? "" : enumClass.getSimpleName()) + "'.", argumentName);
    }
}
