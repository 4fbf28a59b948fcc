package com.spire.pdf.packages;

/**
 * Thrown when an argument lies outside the range of values allowed. A single string is the
 * parameter's name; with two, the name comes first and the message second; the three-argument
 * form also keeps the value that was passed.
 */
public class ArgumentOutOfRangeException2 extends ArgumentException2 {
    private static final String DEFAULT_MESSAGE = "Specified argument was out of the range of valid values.";

    private Object actualValue;

    public ArgumentOutOfRangeException2() {
        super(DEFAULT_MESSAGE);
    }

    public ArgumentOutOfRangeException2(String paramName) {
        super(DEFAULT_MESSAGE, paramName);
    }

    /**
     * The name comes first here but second in the superclass call.
     */
    public ArgumentOutOfRangeException2(String paramName, String message) {
        super(message, paramName);
    }

    /**
     * The value goes only into the text getMessage builds.
     */
    public ArgumentOutOfRangeException2(String paramName, Object actualValue, String message) {
        super(message, paramName);
        this.actualValue = actualValue;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        // A null value, or none given, adds nothing. Value 5 adds a second line, "Actual value was
        // 5."
        if (this.actualValue == null) {
            return message;
        }
        return message + "\nActual value was " + this.actualValue + ".";
    }
}
