package com.spire.pdf.packages;

/**
 * Casts the arrays that ArrayAllocator gives to the array type their users work on.
 */
public final class ArrayCast {
    private ArrayCast() {
    }

    /** The array as rows of byte samples. */
    public static byte[][] toByteMatrix(Object array) {
        // Throws ClassCastException unless the array is a byte[][]; null comes back as null.
        return (byte[][]) array;
    }
}
