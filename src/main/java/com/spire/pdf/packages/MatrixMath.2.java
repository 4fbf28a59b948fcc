package com.spire.pdf.packages;

public final class MatrixMath {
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
