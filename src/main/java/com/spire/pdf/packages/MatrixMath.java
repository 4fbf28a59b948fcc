/*
 * Static helpers for 2D affine matrices stored as six floats in the order a, b, c, d, e, f, plus a
 * small dense linear solver. The tolerance tests feed isIdentity and the scale search.
 * normalizeScale recovers signed x and y scale factors from the 2x2 part, and decomposeMatrix
 * retries it on the transposed part when no sign choice fits. The 3x3 conversions let
 * MatrixDecomposer work on a double matrix and turn its result back. solveLinearSystem uses
 * Gaussian elimination with partial pivoting through findPivotRow and swapRows.
 */
package com.spire.pdf.packages;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class MatrixMath {
    /**
     * Both bounds are float literals widened to double, so the window is about ±0.0001 but not
     * exactly.
     */
    public static boolean isNearZero(double value) { return ((value >= -0.0001f)) && ((value <= 0.0001f)); }

    public static boolean isNearOne(double value) { return ((value >= 0.9999f)) && ((value <= 1.0001f)); }

    public static boolean isIdentity(AffineMatrix2 matrix) {
        // A null matrix counts as the identity. The translation elements 4 and 5 must also be near
        // zero.
        if (matrix == null) return true;
        float[] m = matrix.getElements();
        return isNearOne(m[0]) &&
                isNearZero(m[1]) &&
                isNearZero(m[2]) &&
                isNearOne(m[3]) &&
                isNearZero(m[4]) &&
                isNearZero(m[5]);
    }

    /**
     * Takes the four linear elements a, b, c, d and returns two values on success or three on
     * failure. With no off-diagonal terms the diagonal is returned unchanged. Otherwise sx and sy
     * are the lengths of (a, b) and (c, d), and signs are tried first from a and d, then in each
     * combination. Example: a 90 degree rotation a=0, b=1, c=-1, d=0 skips the first try because
     * signum(0) is 0, then matches with sx=1 and sy=1.
     */
    public static float[] normalizeScale(float[] matrix) {
        if ((matrix[1] == 0) && (matrix[2] == 0)) return new float[] { matrix[0], matrix[3] };
        float sy = (float)Math.sqrt(matrix[2]*matrix[2] + matrix[3]*matrix[3]);
        float sx = (float)Math.sqrt(matrix[0]*matrix[0] + matrix[1]*matrix[1]);
        float signsx = Math.signum(matrix[0]), signsy = Math.signum(matrix[3]);
        if ((signsx != 0) && (signsy != 0) && matchesSignPattern(sx * signsx, sy * signsy, matrix))
            return new float[] { sx * signsx, sy * signsy };
        if (!matchesSignPattern(sx, sy, matrix)) {
            if (matchesSignPattern(-sx, sy, matrix)) sx = -sx;
            else if (matchesSignPattern(sx, -sy, matrix)) sy = -sy;
            else if (matchesSignPattern(-sx, -sy, matrix)) {
                sx = -sx;
                sy = -sy;
            } else return new float[] { matrix[0], matrix[3], 0 };
        }
        return new float[] { sx, sy };
    }
    /**
     * Accepts sx and sy only when three tests pass. First, d/sy must be within 1e-4 of a/sx.
     * Second, c/sy must be within 1e-4 of -b/sx. Third, the signum values of c/sy and b/sx must
     * differ. Together these match a rotation scaled by sx and sy.
     */
    private static boolean matchesSignPattern(float sx, float sy, float[] m) {
        // The ternary turns -0.0 into +0.0 before the division.
        float m23DivSy = (m[3] == 0 ? 0 : m[3]) / sy;
        float m22DivSy = (m[2] == 0 ? 0 : m[2]) / sy;

        float m00DivSx = (m[0] == 0 ? 0 : m[0]) / sx;
        float m01DivSx = (m[1] == 0 ? 0 : m[1]) / sx;

        float epsilon = (float) 1.0e-4;

        if (!isClose(m23DivSy, m00DivSx, epsilon)) {
            return false;
        }
        if (!isClose(m22DivSy, -m01DivSx, epsilon)) {
            return false;
        }
        float signnum = Math.signum(m22DivSy) - Math.signum(m01DivSx);

        if (signnum == 0) {
            return false;
        }
        return true;
    }
    private static boolean isClose(float a, float b, float epsilon) {
        return (a >= b - epsilon) && (a <= b + epsilon);
    }
    /**
     * Each point is changed in place through a Point2D.Double scratch, so it keeps its own class
     * and precision. A null array throws NullArgumentException and an empty one throws
     * ArgumentException2.
     */
    public static void transformPoints(AffineTransform aff, Point2D[] pointsToTransform) {
        if (pointsToTransform == null) {
            throw new NullArgumentException(Messages10.decode(""));
        }
        if (pointsToTransform.length < 1) {
            throw new ArgumentException2(MessageDecoder.decode(""));
        }
        Point2D.Double p = new Point2D.Double();
        for (Point2D pt : pointsToTransform) {
            p.setLocation(pt.getX(), pt.getY());
            aff.transform(p, p);
            pt.setLocation(p.getX(), p.getY());
        }
    }

    public static Matrix3x3 toMatrix3x3(AffineMatrix2 a) {
        float[] m = a.getElements();
        // Row-vector layout: the linear part fills the top-left 2x2 block and the translation e, f
        // fills the bottom row.
        double[][] m2 = new double[][]{ { m[0], m[1], 0 }, { m[2], m[3], 0 }, { m[4], m[5], 1 }
        };
        return new Matrix3x3(m2);
    }

    public static AffineMatrix2 toAffineMatrix(Matrix3x3 matrix) {
        double[][] m = matrix.getArray();
        // Reads back the same positions that toMatrix3x3 fills and narrows them to float. The
        // third column is ignored.
        return new AffineMatrix2((float)m[0][0], (float)m[0][1], (float)m[1][0], (float)m[1][1], (float)m[2][0], (float)m[2][1]);
    }
    public static AffineMatrix2 normalizeMatrix(AffineMatrix2 matrix) {
        return toAffineMatrix(new MatrixDecomposer(toMatrix3x3(matrix)).getNormalizedMatrix());
    }
    public static float[] decomposeMatrix(AffineMatrix2 matrix) {
        float[] m = matrix.getElements();
        float[] n = normalizeScale(new float[] { m[0], m[1], m[2], m[3] });
        if (n.length == 2)
            return n;
        // Retries with b and c swapped. The result may still have three elements if that also
        // fails.
        return normalizeScale(new float[] { m[0], m[2], m[1], m[3] });
    }

    public static float getTranslateY(AffineMatrix2 matrix) {
        float[] m = matrix.getElements();
        // The translation is zeroed before decomposing, so only the 2x2 part affects the value.
        // Index 2 of getComponents is returned.
        return (float)new MatrixDecomposer(toMatrix3x3(new AffineMatrix2(m[0], m[1], m[2], m[3], 0, 0))).getComponents()[2];
    }

    /**
     * Rebuilds a string of the same length by XOR-ing characters from the end with two alternating
     * keys. The last character uses seek, the one before it uses xor, and so on.
     */
    public static String decodeString(String str)
    {
        int seek = 1 << 3 ^ (2 ^ 5);
        char[] bytes = new char[str.length()];
        int xor = (2 ^ 5) << 3 ^ 1;
        // walks from the end, alternating the two keys
        for (int j = str.length() - 1; j >= 0; j--) {
            bytes[j] = (char) (str.charAt(j) ^ seek);
            j--;

            if (j < 0) {
                break;
            }
            bytes[j] = (char) (str.charAt(j) ^ xor);

        }
        return new String(bytes);
    }

    /**
     * Swaps the first size entries of two rows by value, so the row arrays themselves stay at
     * their positions in the matrix.
     */
    public static void swapRows(
            final double[] a,
            final double[] b,
            final int size) {
        int i = 0;
        while (i < size) {
            final double _tmp = a[i];
            a[i] = b[i];
            b[i] = _tmp;
            ++i;
        }
    }

    /**
     * Finds the row at or below startCol with the largest nonzero absolute value in column
     * startCol, and swaps it up. Returns -1 when every such entry is zero, the old row index after
     * a swap, or 0 when startCol already holds the pivot. Callers can therefore rely only on the
     * sign.
     */
    public static int findPivotRow(
            final int rows,
            final int cols,
            final double[][] tmp,
            final int startCol) {
        int pivot = startCol;
        double maxAbs = -1.0;

        int r = startCol;
        while (r < rows) {
            final double _av = Math.abs(tmp[r][startCol]);

            if (_av > maxAbs && _av != 0.0) {
                maxAbs = _av;
                pivot = r;
            }
            ++r;
        }

        if (tmp[pivot][startCol] == 0.0) {
            return -1;
        }

        if (pivot != startCol) {
            swapRows(tmp[pivot], tmp[startCol], cols);
            return pivot;
        }

        return 0;
    }

    /**
     * Solves matrix * result = output for blockSize right-hand columns at once. The inputs are
     * copied into an augmented size by size + blockSize array and are not changed. result must
     * already have size rows of at least blockSize entries, and it is written only after
     * elimination succeeds. Returns false when a column has no nonzero pivot. Example: size 1,
     * matrix {{2}}, output {{4}} gives row [2, 4], scaled to [1, 2], so result[0][0] is 2.
     */
    public static boolean solveLinearSystem(
            final int size,
            final int blockSize,
            final double[][] matrix,
            final double[][] output,
            final double[][] result) {
        final int _totalCols = size + blockSize;
        final double[][] _augmented = new double[size][_totalCols];

        int row = 0;
        while (row < size) {
            int col = 0;
            while (col < size) {
                _augmented[row][col] = matrix[row][col];
                ++col;
            }
            int extra = 0;
            while (extra < blockSize) {
                _augmented[row][size + extra] = output[row][extra];
                ++extra;
            }
            ++row;
        }

        int col = 0;
        while (col < size) {
            final int _pivot = findPivotRow(size, _totalCols, _augmented, col);
            if (_pivot < 0) {
                return false;
            }

            // Dividing the pivot row by its diagonal makes every diagonal entry 1, which is why
            // back substitution below needs no division.
            final double _diag = _augmented[col][col];
            int c = col;
            while (c < _totalCols) {
                _augmented[col][c] = _augmented[col][c] / _diag;
                ++c;
            }
            int r = col + 1;
            while (r < size) {
                final double _factor = _augmented[r][col];
                c = col;
                while (c < _totalCols) {
                    _augmented[r][c] = _augmented[r][c] - _factor * _augmented[col][c];
                    ++c;
                }
                ++r;
            }
            ++col;
        }

        int extra2 = 0;
        while (extra2 < blockSize) {
            int r2 = size - 1;
            while (r2 >= 0) {
                result[r2][extra2] = _augmented[r2][size + extra2];
                int k = r2 + 1;
                while (k < size) {
                    result[r2][extra2] = result[r2][extra2] - _augmented[r2][k] * result[k][extra2];
                    ++k;
                }
                --r2;
            }
            ++extra2;
        }

        return true;
    }
}
