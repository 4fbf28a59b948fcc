package com.spire.pdf.packages;

/**
 * Returns x when y is below x, otherwise z when y is above z, otherwise y.
 */
public class DoubleClamp implements DoubleTernaryOperator {

    @Override
    public double apply(double x, double y, double z) {
        if (y < x) {
            return x;
        }
        if (y > z) {
            return z;
        }
        return y;
    }
}
