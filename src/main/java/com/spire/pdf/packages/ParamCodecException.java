package com.spire.pdf.packages;

/** Thrown when algorithm parameters cannot be encoded or decoded. */
public class ParamCodecException extends RuntimeException {

    /**
     * Unchecked, so encoding paths need not declare it.
     */
    public ParamCodecException(String message) {
        super(message);
    }

    public ParamCodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
