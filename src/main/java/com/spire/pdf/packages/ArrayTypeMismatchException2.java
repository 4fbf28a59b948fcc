package com.spire.pdf.packages;

/**
 * An element cannot be stored in an array of another type; unchecked.
 */
public class ArrayTypeMismatchException2 extends RuntimeException {
    /**
     * ArrayUtil.copy throws this when System.arraycopy rejects an element; unchecked.
     */
    public ArrayTypeMismatchException2() {
        super("An element cannot be stored in an array of another type.");
    }

    public ArrayTypeMismatchException2(String message) {
        super(message);
    }

    public ArrayTypeMismatchException2(String message, Throwable cause) {
        super(message, cause);
    }
}
