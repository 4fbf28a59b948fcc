package com.spire.pdf.packages;

/**
 * A member was called through reflection on a target it cannot take (a constructor given an
 * object, a method given none); unchecked.
 */
public class InvalidTargetException extends RuntimeException {
    public InvalidTargetException() {
        super("The target of the call is not valid.");
    }

    public InvalidTargetException(String message) {
        super(message);
    }
}
