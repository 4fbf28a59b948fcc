package com.spire.pdf.packages;

/**
 * A square system of linear equations, coefficients · x = values. Solving it replaces the values
 * with the solution x (Gaussian elimination with partial pivoting); the coefficients are used
 * up.
 */
public class LinearSystem {
    public final double[][] coefficients;
    public final double[] values;

    public LinearSystem(int size) {
        this.coefficients = new double[size][size];
        this.values = new double[size];
    }

    /**
     * @throws SingularMatrixException when the equations have no single solution
     */
    public void solve() {
        int n = values.length;
        for (int col = 0; col < n; col++) {
            int pivot = col;
            for (int row = col + 1; row < n; row++) {
                // Taking the row with the largest entry in the column keeps round-off small.
                if (Math.abs(coefficients[row][col]) > Math.abs(coefficients[pivot][col])) {
                    pivot = row;
                }
            }
            // The threshold is absolute, not scaled to the size of the matrix's entries.
            if (Math.abs(coefficients[pivot][col]) < 1e-12) {
                throw new SingularMatrixException();
            }
            // The rows are swapped by reference, and the value moves with its row, so each
            // equation stays whole.
            double[] rowSwap = coefficients[col];
            coefficients[col] = coefficients[pivot];
            coefficients[pivot] = rowSwap;
            double valueSwap = values[col];
            values[col] = values[pivot];
            values[pivot] = valueSwap;
            for (int row = col + 1; row < n; row++) {
                double factor = coefficients[row][col] / coefficients[col][col];
                // k starts at col because the entries left of it are already zero.
                for (int k = col; k < n; k++) {
                    coefficients[row][k] -= factor * coefficients[col][k];
                }
                values[row] -= factor * values[col];
            }
        }
        // Back substitution runs from the last row, reading the solutions below it from values in
        // place. A size of 0 does nothing.
        for (int row = n - 1; row >= 0; row--) {
            double sum = values[row];
            for (int k = row + 1; k < n; k++) {
                sum -= coefficients[row][k] * values[k];
            }
            values[row] = sum / coefficients[row][row];
        }
    }
}
