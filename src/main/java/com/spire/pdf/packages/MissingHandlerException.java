package com.spire.pdf.packages;

/**
 * No handler is registered for what was asked.
 */
public class MissingHandlerException extends IllegalStateException {
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, being an IllegalStateException, so callers need not declare it.
     */
    public MissingHandlerException(String message) {
        super(message);
    }
}
