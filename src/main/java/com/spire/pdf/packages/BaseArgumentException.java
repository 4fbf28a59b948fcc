package com.spire.pdf.packages;

/**
 * The base of the exceptions thrown when input (arguments, XML, keys) is not valid; unchecked.
 */
public class BaseArgumentException extends RuntimeException {
    public BaseArgumentException() {
        // The default message, used when the caller gives no detail of what was wrong.
        super("Value does not fall within the expected range.");
    }

    public BaseArgumentException(String message) {
        super(message);
    }

    public BaseArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
