/*
 * Pairs a transform of a double with a predicate on a double.
 */
package com.spire.pdf.packages;

public interface DoubleOperation
{
    double transform(double value);

    boolean test(double value);
}
