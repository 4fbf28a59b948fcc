package com.spire.pdf.packages;

/**
 * The base of matrices over a finite field: their numbers of rows and columns, and the
 * operations a concrete matrix gives.
 */
public abstract class AlgebraicMatrix {
    /** The number of rows. */
    protected int rows;
    /** The number of columns. */
    protected int cols;

    public int getRows() {
        return rows;
    }

    public int getCols() {
        return cols;
    }

    public abstract AlgebraicMatrix add(AlgebraicMatrix a);

    public abstract AlgebraicMatrix multiply(AlgebraicMatrix a);

    public abstract MatrixVector multiplyVector(MatrixVector b);

    public abstract AlgebraicMatrix inverse();

    /**
     * Gives a vector x with this matrix times x equal to b; what happens when no such x exists is
     * up to the concrete matrix.
     */
    public abstract MatrixVector solve(MatrixVector b);

    public abstract byte[] toBytes();

    public abstract boolean isZero();
}
