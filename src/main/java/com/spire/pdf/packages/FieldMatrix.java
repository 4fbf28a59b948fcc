package com.spire.pdf.packages;

/**
 * A class used to represent a matrix over a finite field.
 */
public class FieldMatrix
        extends AlgebraicMatrix {

    public int[][] elements;
    public GaloisField field;

    /**
     * Creates a new matrix.
     * 
     * @param field    The field the elements of the matrix belong to.
     * @param elements The elements of the matrix.
     */
    public FieldMatrix(GaloisField field, int[][] elements) {
        this.field = field;
        this.elements = elements;
        this.rows = elements.length;
        this.cols = elements[0].length;
    }


    /**
     * Creates a new matrix from a byte array.
     * 
     * @param field The field the elements of the matrix belong to.
     * @param bytes The matrix represented as a byte array. The first four bytes
     *              are the number of rows as integer, following is the matrix in
     *              row order. Each element takes ceil(m/8) bytes, with m the bit
     *              length reported by the field.
     * @throws IllegalArgumentException Thrown if the matrix is ill-specified.
     */
    public FieldMatrix(GaloisField field, byte[] bytes) {
        this.field = field;
        int n = 1;
        for (int i = 8; i < field.getDegree(); i += 8) {
            n++;
        }

        if (bytes.length < 5) {
            throw new IllegalArgumentException(StateMessages2.decodeMessage(""));
        }

        this.rows = (bytes[3] & 0xff) << 24 ^
                (bytes[2] & 0xff) << 16 ^
                (bytes[1] & 0xff) << 8 ^
                (bytes[0] & 0xff);

        if (rows <= 0 || rows > (bytes.length - 4) / n || ((bytes.length - 4) % (rows * n) != 0)) {
            throw new IllegalArgumentException(ErrorText9.decodeError(""));
        }
        this.cols = (bytes.length - 4) / (rows * n);

        elements = new int[rows][cols];

        int m = 4;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                for (int k = 0; k < 8 * n; k += 8) {
                    elements[i][j] ^= (bytes[m++] & 0xff) << k;
                }
                if (!field.isElement(elements[i][j])) {
                    throw new IllegalArgumentException(StateMessages2.decodeMessage(""));
                }
            }
        }
    }


    /**
     * Creates a copy of the given matrix; each row of elements is copied.
     * 
     * @param other The matrix to copy.
     */
    public FieldMatrix(FieldMatrix other) {
        this.rows = other.rows;
        this.cols = other.cols;
        this.field = other.field;
        this.elements = new int[rows][];
        for (int i = 0; i < rows; i++) {
            elements[i] = IntArrays.copyOf(other.elements[i]);
        }
    }


    /**
     * Not supported; always throws a {@link RuntimeException}.
     * 
     * @param a Ignored.
     * @return Never returns normally.
     */
    @Override
    public AlgebraicMatrix add(AlgebraicMatrix a) {
        throw new RuntimeException(StateMessages2.decodeMessage(""));
    }


    /**
     * Not supported; always throws a {@link RuntimeException}.
     * 
     * @param a Ignored.
     * @return Never returns normally.
     */
    @Override
    public AlgebraicMatrix multiply(AlgebraicMatrix a) {
        throw new RuntimeException(ErrorText9.decodeError(""));
    }


    /**
     * Not supported; always throws a {@link RuntimeException}.
     * 
     * @param b Ignored.
     * @return Never returns normally.
     */
    @Override
    public MatrixVector multiplyVector(MatrixVector b) {
        throw new RuntimeException(ErrorText9.decodeError(""));
    }


    /**
     * Return the inversion of this matrix.
     * 
     * @return The inverse of this matrix if the matrix is invertible.
     * @throws ArithmeticException Thrown if the matrix is not invertible or not a
     *                             square matrix.
     */
    @Override
    public AlgebraicMatrix inverse() {
        if (rows != cols) {
            throw new ArithmeticException(StateMessages2.decodeMessage(""));
        }
        int[][] a = new int[rows][rows];
        for (int i = rows - 1; i >= 0; i--) {
            a[i] = IntArrays.copyOf(elements[i]);
        }
        int[][] b = new int[rows][rows];
        int i;
        for (i = rows - 1; i >= 0; i--) {
            b[i][i] = 1;
        }
        for (i = 0; i < rows; i++) {
            /* if a[i][i] = 0 then swap it with a row where 
             * element i is non-zero
             */
            if (a[i][i] == 0) {
                boolean swapped = false;
                for (int j = i + 1; j < rows; j++) {
                    if (a[j][i] != 0) {
                        swapped = true;
                        swapRows(a, i, j);
                        swapRows(b, i, j);
                        j = rows;
                    }
                }
                if (!swapped) {
                    throw new ArithmeticException(ErrorText9.decodeError(""));
                }
            }
            // a[i][i] will be != 0
            int div = a[i][i];
            int invdiv = field.inverse(div);
            scaleRowInPlace(a[i], invdiv);
            scaleRowInPlace(b[i], invdiv);
            for (int j = 0; j < rows; j++) {
                if (j == i) {
                    continue;
                }
                div = (a[j][i]);
                if (div == 0) {
                    continue;
                }
                int[] aI = scaleVector(a[i], div);
                int[] bI = scaleVector(b[i], div);
                addRowTo(aI, a[j]);
                addRowTo(bI, b[j]);
            }
        }
        return new FieldMatrix(field, b);
    }


    /**
     * Not supported; always throws a {@link RuntimeException}.
     * 
     * @param b Ignored.
     * @return Never returns normally.
     */
    @Override
    public MatrixVector solve(MatrixVector b) {
        throw new RuntimeException(StateMessages2.decodeMessage(""));
    }


    /**
     * Returns this matrix as byte array.
     * 
     * @return The matrix as byte array as described in
     *         {@link #FieldMatrix(GaloisField,byte[])}.
     * @see #FieldMatrix(GaloisField,byte[])
     */
    @Override
    public byte[] toBytes() {
        FieldMatrix fieldMatrix = this;
        int n = 1;
        for (int i = 8; i < fieldMatrix.field.getDegree(); i += 8) {
            n++;
        }

        byte[] bytes = new byte[4 + rows * cols * n];
        bytes[0] = (byte) (rows & 0xff);
        bytes[1] = (byte) ((rows >>> 8) & 0xff);
        bytes[2] = (byte) ((rows >>> 16) & 0xff);
        bytes[3] = (byte) ((rows >>> 24) & 0xff);

        int m = 4;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                for (int k = 0; k < 8 * n; k += 8) {
                    bytes[m++] = (byte) (elements[i][j] >>> k);
                }
            }
        }
        return bytes;
    }


    /**
     * Returns a new row whose elements are those of {@code v} multiplied with
     * {@code s}.
     * 
     * @param v The row to multiply.
     * @param s The field element to multiply with.
     * @return The scaled copy of {@code v}.
     */
    private int[] scaleVector(int[] v, int s) {
        int[] vec = new int[v.length];
        for (int j = v.length - 1; j >= 0; j--) {
            vec[j] = field.multiply(v[j], s);
        }
        return vec;
    }


    /**
     * Multiplies all elements of the given row with an element of the finite
     * field, in place. This method does not check any of its arguments for
     * their validity.
     * 
     * @param v The row to scale.
     * @param a What to multiply the elements of {@code v} with.
     */
    private void scaleRowInPlace(int[] v, int a) {
        for (int j = v.length - 1; j >= 0; j--) {
            v[j] = field.multiply(v[j], a);
        }
    }


    /**
     * Adds the row {@code v} element wise to the row {@code to}, in place.
     * This method does not check any of its arguments for their validity.
     * 
     * @param v  The row to add.
     * @param to The row that receives the sum.
     */
    private void addRowTo(int[] v, int[] to) {
        for (int j = to.length - 1; j >= 0; j--) {
            to[j] = field.add(v[j], to[j]);
        }
    }


    /**
     * Swaps two rows of a matrix. This method does not check any of its
     * arguments for their validity.
     * 
     * @param a The rows of the matrix.
     * @param i The index of a row.
     * @param j The index of another row.
     */
    private static void swapRows(int[][] a, int i, int j) {
        int[] tmp = a[i];
        a[i] = a[j];
        a[j] = tmp;
    }


    /**
     * @return A hash code over the field, the dimensions and the elements.
     */
    @Override
    public int hashCode() {
        int hash = field.hashCode();
        hash = 31 * hash + rows;
        hash = 31 * hash + cols;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                hash = 31 * hash + elements[i][j];
            }
        }
        return hash;
    }


    /**
     * Return true if the other object is a matrix over an equal field with the
     * same dimensions and elements.
     * 
     * @return true if the objects are equals and false if not.
     */
    @Override
    public boolean equals(Object other) {

        if (other == null || !(other instanceof FieldMatrix)) {
            return false;
        }

        FieldMatrix otherMatrix = (FieldMatrix) other;
        if (!field.equals(otherMatrix.field) || otherMatrix.rows != rows ||
                otherMatrix.cols != cols) {
            return false;
        }

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++)
                if (elements[i][j] !=
                        otherMatrix.elements[i][j]) {
                    return false;
                }
        }

        return true;
    }


    /**
     * Returns a human readable representation of this matrix.
     * 
     * @return A human readable representation of this matrix.
     */
    @Override
    public String toString() {
        String s =
                rows + ErrorText9.decodeError("") +
                        cols + StateMessages2.decodeMessage("") +
                        field.toString() + ErrorText9.decodeError("");
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                s +=
                        field.formatElement(elements[i][j]) + StateMessages2.decodeMessage("");
            }
            s += "\n";
        }
        return s;
    }


    /**
     * Return true if all elements of this matrix are zero and false otherwise.
     * 
     * @return true if all elements of this matrix are zero and false otherwise
     */
    @Override
    public boolean isZero() {
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if (elements[i][j] != 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
