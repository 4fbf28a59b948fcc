package com.spire.pdf.packages;

/**
 * Decoding a wrapped key failed; checked, as its callers declare it.
 */
public class KeyHandlerException extends Exception {
    /**
     * The cause is kept, so getCause gives the decoding failure.
     */
    public KeyHandlerException(String message, Throwable cause) {
        super(message, cause);
    }
}
