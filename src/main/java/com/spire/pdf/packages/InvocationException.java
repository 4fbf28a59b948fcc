package com.spire.pdf.packages;

import java.lang.reflect.InvocationTargetException;

/**
 * A method or constructor called through reflection failed; holds what it threw. Unchecked.
 */
public class InvocationException extends RuntimeException {
    public InvocationException(Throwable cause) {
        // A null cause gives both a null message and a null cause.
        super(unwrap(cause) == null ? null : unwrap(cause).getMessage(), unwrap(cause));
    }

    public InvocationException(String message, Throwable cause) {
        super(message, unwrap(cause));
    }

    /** What the called member threw, rather than the reflection wrapper around it. */
    private static Throwable unwrap(Throwable cause) {
        // Unwraps a single level, and only an InvocationTargetException that has a cause. Anything
        // else is kept as it is.
        if (cause instanceof InvocationTargetException && cause.getCause() != null) {
            return cause.getCause();
        }
        return cause;
    }
}
