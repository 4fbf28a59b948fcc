/*
 * Exception for an int argument value that does not fit an enum type. Its constructors take a
 * formatted message built from the argument, the value and the type, a given message, a message
 * with a cause, or a looked-up key.
 */
package com.spire.pdf.packages;

public class InvalidEnumValueException extends ArgumentException2 {
    private static final String MESSAGE_FORMAT = "The value of argument '{0}' ({1}) is invalid for Enum type '{2}'.";

    public InvalidEnumValueException(String argument, int value, RuntimeType2 enumClass) {
        super(StringHelper.formatObjects(InvalidEnumValueException.MESSAGE_FORMAT, argument, Integer.valueOf(value), enumClass), argument);
    }

    public InvalidEnumValueException(String message_, Throwable cause) {
        super(message_, cause);
    }

    public InvalidEnumValueException() {
        super(KeyProvider2.getKey(""));
    }

    public InvalidEnumValueException(String message_) {
        super(message_);
    }
}
