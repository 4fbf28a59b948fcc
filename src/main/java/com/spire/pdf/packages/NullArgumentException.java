package com.spire.pdf.packages;

/**
 * Thrown when a null reference is passed where an argument must not be null. A single string is
 * the parameter's name; with two, the name comes first and the message second.
 */
public class NullArgumentException extends ArgumentException2 {
    private static final String DEFAULT_MESSAGE = "Value cannot be null.";

    public NullArgumentException() {
        super(DEFAULT_MESSAGE);
    }

    public NullArgumentException(String paramName) {
        super(DEFAULT_MESSAGE, paramName);
    }

    /**
     * The base class takes the message first, so the two arguments are passed in swapped order.
     */
    public NullArgumentException(String paramName, String message) {
        super(message, paramName);
    }
}
