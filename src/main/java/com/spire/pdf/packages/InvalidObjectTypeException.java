package com.spire.pdf.packages;

/**
 * A value of an unexpected type was met (on a font program's operand stack); unchecked.
 */
public class InvalidObjectTypeException extends RuntimeException {
    public InvalidObjectTypeException(String message) {
        super(message);
    }
}
