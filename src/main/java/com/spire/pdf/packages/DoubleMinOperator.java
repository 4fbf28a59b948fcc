/*
 * Picks the smaller of two doubles; ties and NaN comparisons yield y.
 */
package com.spire.pdf.packages;

public class DoubleMinOperator implements BinaryDoubleOperator {
    @Override
    public double apply(double x, double y) {
        if (x < y) {
            return x;
        }
        return y;
    }
}
