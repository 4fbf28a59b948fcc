package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * Equality of the vectors and matrices of short values that key parameters hold (null equals
 * only null).
 */
public final class ArrayEquality {
    private ArrayEquality() {
    }

    public static boolean arraysEqual(short[] a, short[] b) {
        // Two nulls are equal; null and an array are not. Otherwise lengths and elements must
        // match.
        return Arrays.equals(a, b);
    }

    public static boolean equals1D(short[] a, short[] b) {
        return Arrays.equals(a, b);
    }

    public static boolean matricesEqual(short[][] a, short[][] b) {
        // Nested rows are compared too, and null rows match only null rows.
        return Arrays.deepEquals(a, b);
    }

    public static boolean equals2D(short[][] a, short[][] b) {
        return Arrays.deepEquals(a, b);
    }

    public static boolean equals3D(short[][][] a, short[][][] b) {
        return Arrays.deepEquals(a, b);
    }
}
