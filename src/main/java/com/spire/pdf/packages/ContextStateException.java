package com.spire.pdf.packages;

/**
 * Thrown when the execution context is asked for something its state does not allow: restoring a
 * flow that was never suppressed, or copying a context that may not be copied.
 */
public class ContextStateException extends IllegalStateException {
    public ContextStateException() {
        // The message used when the thrower gives none, as on a second undo.
        super("The operation is not valid for the context's current state.");
    }

    public ContextStateException(String message) {
        super(message);
    }
}
