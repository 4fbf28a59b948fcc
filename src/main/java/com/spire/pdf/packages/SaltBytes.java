package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * A matrix over GF(2), as the code-based (Goppa code) keys use it: each row is packed into ints,
 * column j of a row standing in bit (j &amp; 31) of its int (j &gt;&gt;&gt; 5).
 */
public class SaltBytes {
    private int numRows;
    private int numColumns;
    // ints a row takes
    private int length;
    private int[][] matrix;
    // set by ToStringHelper.buildFrom only
    private SaltBytes salt;
    private PdfStringEncoder encoder;

    /**
     * A matrix from its rows, each packed into ints; bits past the last column are cleared.
     */
    public SaltBytes(int numColumns, int[][] matrix) {
        // Each row needs (numColumns + 31) / 32 ints, so 40 columns take 2. Only the first row's
        // length is checked.
        if (matrix[0].length != ((numColumns + 31) >> 5)) {
            throw new ArithmeticException("Int array does not match given number of columns.");
        }
        this.numColumns = numColumns;
        this.numRows = matrix.length;
        this.length = matrix[0].length;
        // Clears the bits past the last column; 40 columns give a mask of 0xFF on the last int.
        // The caller's rows are changed in place and kept, not copied.
        int rest = numColumns & 0x1f;
        int bitMask = rest == 0 ? 0xffffffff : (1 << rest) - 1;
        for (int i = 0; i < numRows; i++) {
            matrix[i][length - 1] &= bitMask;
        }
        this.matrix = matrix;
    }

    /**
     * A matrix from its encoding (see getBytes).
     */
    public SaltBytes(byte[] enc) {
        if (enc.length < 9) {
            throw new ArithmeticException("given array is not an encoded matrix over GF(2)");
        }
        numRows = readInt(enc, 0);
        numColumns = readInt(enc, 4);
        // Each row takes (numColumns + 7) / 8 bytes after the 8-byte header: 3 rows of 12 columns
        // need 3 * 2 + 8 = 14 bytes.
        int n = ((numColumns + 7) >>> 3) * numRows;
        if (numRows <= 0 || n != (enc.length - 8)) {
            throw new ArithmeticException("given array is not an encoded matrix over GF(2)");
        }
        length = (numColumns + 31) >>> 5;
        matrix = new int[numRows][length];
        // number of full ints in a row, and bits in the last one
        int q = numColumns >> 5;
        int r = numColumns & 0x1f;
        int count = 8;
        for (int i = 0; i < numRows; i++) {
            for (int j = 0; j < q; j++, count += 4) {
                matrix[i][j] = readInt(enc, count);
            }
            // The last partial int is read one byte per 8 bits still present: 12 columns leave 12
            // bits, read as 2 bytes.
            for (int j = 0; j < r; j += 8) {
                matrix[i][q] ^= (enc[count++] & 0xff) << j;
            }
        }
    }

    /**
     * A copy of the given matrix.
     */
    public SaltBytes(SaltBytes a) {
        numColumns = a.numColumns;
        numRows = a.numRows;
        length = a.length;
        // Rows are cloned, so the copy shares no arrays with a.
        matrix = new int[a.matrix.length][];
        for (int i = 0; i < matrix.length; i++) {
            matrix[i] = a.matrix[i].clone();
        }
    }

    /**
     * A copy of the matrix a that also carries a systematic form it leads to and the column
     * permutation that form was found with (see ToStringHelper.buildFrom).
     */
    SaltBytes(SaltBytes a, SaltBytes salt, PdfStringEncoder encoder) {
        this(a);
        this.salt = salt;
        this.encoder = encoder;
    }

    /** The systematic form this matrix was returned with by ToStringHelper.buildFrom. */
    public SaltBytes getSalt() {
        return salt;
    }

    /** The column permutation this matrix was returned with by ToStringHelper.buildFrom. */
    public PdfStringEncoder getEncoder() {
        return encoder;
    }

    // The zero matrix of the given size.
    private SaltBytes(int numRows, int numColumns) {
        if (numColumns <= 0 || numRows <= 0) {
            throw new ArithmeticException("size of matrix is non-positive");
        }
        this.numRows = numRows;
        this.numColumns = numColumns;
        this.length = (numColumns + 31) >>> 5;
        this.matrix = new int[numRows][length];
    }

    // A random size x size matrix with ones on the diagonal and zeros above it (lower) or below it.
    private static SaltBytes randomTriangular(int size, boolean lower, SecureRandom sr) {
        SaltBytes m = new SaltBytes(size, size);
        int rest = size & 0x1f;
        int lastMask = rest == 0 ? 0xffffffff : (1 << rest) - 1;
        for (int i = 0; i < size; i++) {
            int q = i >>> 5;
            int r = i & 0x1f;
            if (lower) {
                for (int j = 0; j < q; j++) {
                    m.matrix[i][j] = sr.nextInt();
                }
                // Keeps r + 1 random low bits and sets bit r: random below the diagonal, one on
                // it, zeros above.
                m.matrix[i][q] = (sr.nextInt() >>> (31 - r)) | (1 << r);
            } else {
                // The shift clears the bits left of the diagonal in this int; later ints are
                // random, masked to the last column.
                m.matrix[i][q] = (sr.nextInt() << r) | (1 << r);
                for (int j = q + 1; j < m.length; j++) {
                    m.matrix[i][j] = sr.nextInt();
                }
                m.matrix[i][m.length - 1] &= lastMask;
            }
        }
        return m;
    }

    /**
     * A random invertible n x n matrix and its inverse: the product of a random lower and a random
     * upper triangular matrix with unit diagonals, its rows randomly permuted.
     */
    public static SaltBytes[] splitBytes(int n, SecureRandom sr) {
        SaltBytes lm = randomTriangular(n, true, sr);
        SaltBytes um = randomTriangular(n, false, sr);
        // Unit-diagonal triangular factors have determinant 1 over GF(2), so their product is
        // invertible, and permuting its rows keeps it so.
        SaltBytes rm = lm.multiply(um);
        int[] pVec = new PdfStringEncoder(n, sr).toArray();
        int[][] rows = new int[n][];
        for (int i = 0; i < n; i++) {
            rows[i] = rm.matrix[pVec[i]].clone();
        }
        SaltBytes regular = new SaltBytes(n, rows);
        return new SaltBytes[] { regular, regular.invert() };
    }

    /**
     * The encoding: the number of rows and of columns (4 bytes each, little-endian), then each row
     * in (numColumns + 7) / 8 bytes, lowest column first.
     */
    public byte[] getBytes() {
        int n = ((numColumns + 7) >>> 3) * numRows + 8;
        byte[] enc = new byte[n];
        writeInt(numRows, enc, 0);
        writeInt(numColumns, enc, 4);
        int q = numColumns >>> 5;
        int r = numColumns & 0x1f;
        int count = 8;
        for (int i = 0; i < numRows; i++) {
            for (int j = 0; j < q; j++, count += 4) {
                writeInt(matrix[i][j], enc, count);
            }
            for (int j = 0; j < r; j += 8) {
                enc[count++] = (byte) ((matrix[i][q] >>> j) & 0xff);
            }
        }
        return enc;
    }

    // The number of columns.
    public int size() {
        return numColumns;
    }

    // The number of rows.
    public int getLength() {
        return numRows;
    }

    /**
     * This matrix times the given one.
     */
    public SaltBytes multiply(SaltBytes a) {
        if (a.numRows != numColumns) {
            throw new ArithmeticException("length mismatch");
        }
        SaltBytes result = new SaltBytes(numRows, a.numColumns);
        int rest = numColumns & 0x1f;
        // The partial last int is walked only up to rest bits, so count never passes a's last row.
        int d = rest == 0 ? length : length - 1;
        for (int i = 0; i < numRows; i++) {
            int count = 0;
            for (int j = 0; j < d; j++) {
                int e = matrix[i][j];
                for (int h = 0; h < 32; h++) {
                    if ((e & (1 << h)) != 0) {
                        for (int g = 0; g < a.length; g++) {
                            // Bit h of int j selects row count = 32 * j + h of a to add.
                            result.matrix[i][g] ^= a.matrix[count][g];
                        }
                    }
                    count++;
                }
            }
            int e = matrix[i][length - 1];
            for (int h = 0; h < rest; h++) {
                if ((e & (1 << h)) != 0) {
                    for (int g = 0; g < a.length; g++) {
                        result.matrix[i][g] ^= a.matrix[count][g];
                    }
                }
                count++;
            }
        }
        return result;
    }

    /**
     * The product of the row vector vec (of numRows bits) and this matrix: the sum of the rows
     * whose bits are set in vec.
     */
    public IntSet multiply(IntSet vec) {
        if (vec.getLength() != numRows) {
            throw new ArithmeticException("length mismatch");
        }
        int[] v = vec.getWords();
        int[] res = new int[length];
        for (int i = 0; i < numRows; i++) {
            if (((v[i >>> 5] >>> (i & 0x1f)) & 1) != 0) {
                for (int j = 0; j < length; j++) {
                    res[j] ^= matrix[i][j];
                }
            }
        }
        return new IntSet(numColumns, res);
    }

    /**
     * The product of this matrix and the column vector vec (of numColumns bits): bit i of the
     * result is the parity of row i masked by vec.
     */
    public IntSet apply(IntSet vec) {
        if (vec.getLength() != numColumns) {
            throw new ArithmeticException("length mismatch");
        }
        int[] v = vec.getWords();
        int[] res = new int[(numRows + 31) >>> 5];
        for (int i = 0; i < numRows; i++) {
            int help = 0;
            for (int j = 0; j < length; j++) {
                help ^= matrix[i][j] & v[j];
            }
            int bitValue = 0;
            // Folds the 32 bits of help into their parity.
            for (int j = 0; j < 32; j++) {
                bitValue ^= (help >>> j) & 1;
            }
            if (bitValue == 1) {
                res[i >>> 5] |= 1 << (i & 0x1f);
            }
        }
        return new IntSet(numRows, res);
    }

    /**
     * This matrix with its columns permuted: column i of the result is column p[i] of this one.
     */
    public SaltBytes transform(PdfStringEncoder p) {
        int[] pVec = p.toArray();
        if (pVec.length != numColumns) {
            throw new ArithmeticException("length mismatch");
        }
        SaltBytes result = new SaltBytes(numRows, numColumns);
        for (int i = numColumns - 1; i >= 0; i--) {
            int q = i >>> 5;
            int r = i & 0x1f;
            int pq = pVec[i] >>> 5;
            int pr = pVec[i] & 0x1f;
            for (int j = numRows - 1; j >= 0; j--) {
                // Column pVec[i] of row j goes to column i.
                result.matrix[j][q] |= ((matrix[j][pq] >>> pr) & 1) << r;
            }
        }
        return result;
    }

    /**
     * The inverse, by Gauss-Jordan elimination.
     *
     * @throws ArithmeticException if the matrix is not square or not invertible.
     */
    public SaltBytes invert() {
        if (numRows != numColumns) {
            throw new ArithmeticException("Matrix is not invertible.");
        }
        // Eliminates on a copy; this matrix stays unchanged.
        int[][] tmpMatrix = new int[numRows][];
        for (int i = numRows - 1; i >= 0; i--) {
            tmpMatrix[i] = matrix[i].clone();
        }
        int[][] invMatrix = new int[numRows][length];
        for (int i = numRows - 1; i >= 0; i--) {
            invMatrix[i][i >> 5] = 1 << (i & 0x1f);
        }
        for (int i = 0; i < numRows; i++) {
            int q = i >> 5;
            int bitMask = 1 << (i & 0x1f);
            if ((tmpMatrix[i][q] & bitMask) == 0) {
                boolean foundNonZero = false;
                // A pivot is sought only in rows below i, since rows above already hold earlier
                // pivots.
                for (int j = i + 1; j < numRows; j++) {
                    if ((tmpMatrix[j][q] & bitMask) != 0) {
                        foundNonZero = true;
                        swapRows(tmpMatrix, i, j);
                        swapRows(invMatrix, i, j);
                        break;
                    }
                }
                if (!foundNonZero) {
                    throw new ArithmeticException("Matrix is not invertible.");
                }
            }
            // Clears column i in every other row, above as well as below, so tmpMatrix ends as the
            // identity and invMatrix as the inverse.
            for (int j = numRows - 1; j >= 0; j--) {
                if (j != i && (tmpMatrix[j][q] & bitMask) != 0) {
                    // Row i is zero before column i, so the work row is added from int q on. The
                    // inverse rows are added whole.
                    addToRow(tmpMatrix[i], tmpMatrix[j], q);
                    addToRow(invMatrix[i], invMatrix[j], 0);
                }
            }
        }
        return new SaltBytes(numColumns, invMatrix);
    }

    /**
     * The square matrix of the first numRows columns.
     */
    public SaltBytes reduce() {
        if (numColumns <= numRows) {
            throw new ArithmeticException("empty submatrix");
        }
        int len = (numRows + 31) >> 5;
        int[][] result = new int[numRows][len];
        // When numRows is a multiple of 32 the mask would be 0, so the whole last int is kept
        // instead. 40 rows give 0xFF.
        int bitMask = (1 << (numRows & 0x1f)) - 1;
        if (bitMask == 0) {
            bitMask = -1;
        }
        for (int i = numRows - 1; i >= 0; i--) {
            System.arraycopy(matrix[i], 0, result[i], 0, len);
            result[i][len - 1] &= bitMask;
        }
        return new SaltBytes(numRows, result);
    }

    /**
     * The matrix of the columns after the first numRows.
     */
    public SaltBytes normalize() {
        if (numColumns <= numRows) {
            throw new ArithmeticException("empty submatrix");
        }
        int q = numRows >> 5;
        int r = numRows & 0x1f;
        SaltBytes result = new SaltBytes(numRows, numColumns - numRows);
        for (int i = numRows - 1; i >= 0; i--) {
            // Each result int joins the high bits of one source int with the low bits of the next.
            // The r == 0 case copies whole ints, since Java treats a shift by 32 as a shift by 0.
            // 40 rows give r = 8.
            if (r != 0) {
                int ind = q;
                for (int j = 0; j < result.length - 1; j++) {
                    result.matrix[i][j] = (matrix[i][ind++] >>> r) | (matrix[i][ind] << (32 - r));
                }
                result.matrix[i][result.length - 1] = matrix[i][ind++] >>> r;
                // The source row may end before the last result int needs a second part.
                if (ind < length) {
                    result.matrix[i][result.length - 1] |= matrix[i][ind] << (32 - r);
                }
            } else {
                System.arraycopy(matrix[i], q, result.matrix[i], 0, result.length);
            }
        }
        return result;
    }

    /**
     * The transpose.
     */
    public SaltBytes getPrimary() {
        int n = numColumns;
        int m = numRows;
        int len = (m + 31) >>> 5;
        int[][] result = new int[n][len];
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                int b = (matrix[i][j >>> 5] >>> (j & 0x1f)) & 1;
                if (b == 1) {
                    result[j][i >>> 5] |= 1 << (i & 0x1f);
                }
            }
        }
        // The result has n rows of m columns: row j holds column j of this matrix.
        return new SaltBytes(m, result);
    }

    /**
     * This matrix with the identity matrix appended on its right: (this | I).
     */
    public SaltBytes getSecondary() {
        int newNumColumns = numColumns + numRows;
        SaltBytes result = new SaltBytes(numRows, newNumColumns);
        int ind = numRows - 1 + numColumns;
        // Row i gets the identity bit in column numColumns + i, ORed onto its copied ints.
        for (int i = numRows - 1; i >= 0; i--, ind--) {
            System.arraycopy(matrix[i], 0, result.matrix[i], 0, length);
            result.matrix[i][ind >> 5] |= 1 << (ind & 0x1f);
        }
        return result;
    }

    private static void swapRows(int[][] matrix, int first, int second) {
        int[] tmp = matrix[first];
        matrix[first] = matrix[second];
        matrix[second] = tmp;
    }

    // Adds (xor) fromRow to toRow from the given int on.
    private static void addToRow(int[] fromRow, int[] toRow, int startIndex) {
        for (int i = toRow.length - 1; i >= startIndex; i--) {
            toRow[i] = fromRow[i] ^ toRow[i];
        }
    }

    private static int readInt(byte[] in, int inOff) {
        // Little-endian, the same layout writeInt produces.
        return (in[inOff] & 0xff) | ((in[inOff + 1] & 0xff) << 8) | ((in[inOff + 2] & 0xff) << 16)
            | ((in[inOff + 3] & 0xff) << 24);
    }

    private static void writeInt(int value, byte[] out, int outOff) {
        out[outOff] = (byte) value;
        out[outOff + 1] = (byte) (value >>> 8);
        out[outOff + 2] = (byte) (value >>> 16);
        out[outOff + 3] = (byte) (value >>> 24);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SaltBytes)) {
            return false;
        }
        SaltBytes otherMatrix = (SaltBytes) other;
        if (numRows != otherMatrix.numRows || numColumns != otherMatrix.numColumns
            || length != otherMatrix.length) {
            return false;
        }
        // Rows are compared as whole int arrays, padding bits included.
        for (int i = 0; i < numRows; i++) {
            if (!java.util.Arrays.equals(matrix[i], otherMatrix.matrix[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = (numRows * 31 + numColumns) * 31 + length;
        for (int i = 0; i < numRows; i++) {
            hash = hash * 31 + java.util.Arrays.hashCode(matrix[i]);
        }
        return hash;
    }
}
