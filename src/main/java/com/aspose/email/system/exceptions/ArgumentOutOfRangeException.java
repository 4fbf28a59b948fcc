package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown when the value of an argument is outside the allowable range of
 * values.
 */
public class ArgumentOutOfRangeException extends ArgumentException {
    private Object actualValue;

    public ArgumentOutOfRangeException() {
        super("Specified argument was out of the range of valid values.");
    }

    public ArgumentOutOfRangeException(String paramName) {
        super("Specified argument was out of the range of valid values.", paramName);
    }

    public ArgumentOutOfRangeException(String paramName, String message) {
        super(message, paramName);
    }

    public ArgumentOutOfRangeException(String message, Throwable innerException) {
        super(message, innerException);
    }

    public ArgumentOutOfRangeException(String paramName, Object actualValue, String message) {
        super(message, paramName);
        this.actualValue = actualValue;
    }

    /**
     * Gets the argument value that causes this exception.
     *
     * @return the value, or null when not given
     */
    public Object getActualValue() {
        return actualValue;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (actualValue != null) {
            return message + System.lineSeparator() + "Actual value was " + actualValue + ".";
        }
        return message;
    }
}
