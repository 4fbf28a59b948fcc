package com.spire.pdf.packages;

/**
 * A 3x3 matrix held as rows of doubles; an affine transform is the rows {a, b, 0}, {c, d, 0},
 * {e, f, 1}, as MatrixMath builds it.
 */
public class Matrix3x3 {
    private final double[][] array;

    public Matrix3x3(double[][] array) {
        // The array is kept, not copied; getArray returns the same one.
        this.array = array;
    }

    public double[][] getArray() {
        return array;
    }
}
