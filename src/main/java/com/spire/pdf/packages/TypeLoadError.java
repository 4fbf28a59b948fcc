package com.spire.pdf.packages;

/**
 * A type named by a string could not be found or loaded; unchecked.
 */
public class TypeLoadError extends RuntimeException {
    public TypeLoadError() {
        // This fixed message is used when the caller gives no detail.
        super("Failure has occurred while loading a type.");
    }

    public TypeLoadError(String message) {
        super(message);
    }

    public TypeLoadError(String message, Throwable cause) {
        super(message, cause);
    }
}
