/*
 * Functional interface that combines three double operands into one double result.
 */
package com.spire.pdf.packages;

public interface DoubleTernaryOperator
{
    double apply(final double p0, final double p1, final double p2);
}
