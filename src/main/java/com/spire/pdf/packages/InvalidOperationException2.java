package com.spire.pdf.packages;

/**
 * A method call is not valid for the object's current state; unchecked.
 */
public class InvalidOperationException2 extends RuntimeException {
    public InvalidOperationException2() {
        super("A method call is not valid for the object's current state.");
    }

    public InvalidOperationException2(String message) {
        super(message);
    }

    public InvalidOperationException2(String message, Throwable cause) {
        super(message, cause);
    }
}
