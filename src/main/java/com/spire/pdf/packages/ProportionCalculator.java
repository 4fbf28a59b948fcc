/*
 * Computes x times y divided by z, so (2, 3, 4) gives 1.5.
 */
package com.spire.pdf.packages;

public class ProportionCalculator implements DoubleTernaryOperator {
    @Override
    public double apply(double x, double y, double z) {
        return x * y / z;
    }
}
