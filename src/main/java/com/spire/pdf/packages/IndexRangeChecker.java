/*
 * Adds to ElementSet a test on a pair of ints and a clamp on one index, with no implementation
 * here.
 */
package com.spire.pdf.packages;

public interface IndexRangeChecker extends ElementSet {
    boolean isInRange(int p0, int p1);

    int clampIndex(int p0);
}
