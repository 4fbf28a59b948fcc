package com.spire.pdf.packages;

/**
 * Thrown when data asks for a feature that is not implemented; unchecked.
 */
public class UnsupportedFeatureException extends RuntimeException {
    public UnsupportedFeatureException() {
        // This fixed message is used when no detail is given.
        super("The method or operation is not implemented.");
    }

    public UnsupportedFeatureException(String message) {
        super(message);
    }
}
