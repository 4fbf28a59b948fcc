package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown when one of the arguments provided to a method is not valid.
 */
public class ArgumentException extends Exception {
    /**
     * Null unless a constructor sets it; getMessage appends it when non-empty.
     */
    private String paramName;

    public ArgumentException() {
        super("Value does not fall within the expected range.");
    }

    public ArgumentException(String message) {
        super(message);
    }

    public ArgumentException(String message, Throwable innerException) {
        super(message, innerException);
    }

    public ArgumentException(String message, String paramName) {
        super(message);
        this.paramName = paramName;
    }

    public ArgumentException(String message, String paramName, Throwable innerException) {
        super(message, innerException);
        this.paramName = paramName;
    }

    /**
     * Gets the name of the parameter that causes this exception.
     *
     * @return the parameter name, or null
     */
    public String getParamName() {
        return paramName;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (paramName != null && paramName.length() > 0) {
            // With message "Value cannot be null." and name "key", this gives the message, a line
            // separator, then "Parameter name: key". A null message leaves only the parameter
            // line.
            return (message == null ? "" : message + System.lineSeparator()) + "Parameter name: " + paramName;
        }
        return message;
    }
}
