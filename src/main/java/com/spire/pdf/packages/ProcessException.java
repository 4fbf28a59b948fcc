package com.spire.pdf.packages;

/**
 * Thrown when an operation on encoded data fails; unchecked.
 */
public class ProcessException extends RuntimeException {
    private ProcessErrorType errorType;

    public ProcessException() {
        super();
    }

    public ProcessException(String message) {
        super(message);
    }

    public ProcessException(String message, Throwable cause) {
        super(message, cause);
    }

    /** A failure of the given kind, for the reason the cause gives. */
    public ProcessException(ProcessErrorType errorType, Throwable cause) {
        // Takes the cause's message, or none when the cause is null.
        super(cause != null ? cause.getMessage() : null, cause);
        this.errorType = errorType;
    }

    /** The kind of failure; null when the thrower gave none. */
    public ProcessErrorType getErrorType() {
        // Only the constructor taking a kind sets it.
        return errorType;
    }
}
