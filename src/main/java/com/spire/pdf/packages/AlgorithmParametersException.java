package com.spire.pdf.packages;

/** Thrown when parameters for an algorithm cannot be created. */
public class AlgorithmParametersException extends RuntimeException {

    public AlgorithmParametersException(String message) {
        super(message);
    }

    /**
     * Keeps the cause, so the underlying IOException stays reachable through getCause.
     */
    public AlgorithmParametersException(String message, Throwable cause) {
        super(message, cause);
    }
}
