package com.spire.pdf.packages;

/**
 * Thrown when a read-only (frozen) object is asked to change; unchecked.
 */
public class FrozenException extends InvalidOperationException2 {
    /**
     * There is no form without a message.
     */
    public FrozenException(String message) {
        super(message);
    }
}
