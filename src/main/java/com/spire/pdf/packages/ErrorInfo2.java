package com.spire.pdf.packages;

/**
 * What a validation handler is told about a problem found while reading XML: the exception that
 * describes it and its severity (0 an error, which is thrown when nobody handles it; 1 a warning).
 */
public class ErrorInfo2 {
    public static final int ERROR = 0;
    public static final int WARNING = 1;

    private final RuntimeException exception;
    private final int severity;

    /**
     * The severity is kept as given; nothing checks that it is ERROR or WARNING.
     */
    public ErrorInfo2(RuntimeException exception, int severity) {
        this.exception = exception;
        this.severity = severity;
    }

    /** The severity: ERROR or WARNING. */
    public int getLevel() {
        return severity;
    }

    public int getCode() {
        // Returns the same value as getLevel.
        return severity;
    }

    public RuntimeException getException() {
        return exception;
    }

    /** The exception to throw when no handler takes the problem. */
    public RuntimeException createException() {
        // Returns the held exception itself, the same instance on every call.
        return exception;
    }
}
