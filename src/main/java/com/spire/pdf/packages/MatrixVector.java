package com.spire.pdf.packages;

/**
 * The base of vectors over a finite field: their length and their encoding.
 */
public abstract class MatrixVector {
    /** The number of elements. */
    protected int length;

    public int getLength() {
        return length;
    }

    /**
     * Encodes the elements as bytes; each subclass sets its own layout.
     */
    public abstract byte[] toBytes();

    public abstract boolean isZero();
}
