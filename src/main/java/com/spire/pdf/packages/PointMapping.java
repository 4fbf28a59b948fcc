/*
 * Declares forward and inverse ColorOutput transforms at an index, plus an index remapping.
 */
package com.spire.pdf.packages;

public interface PointMapping extends ElementSet {
    ColorOutput applyTo(ColorOutput value, int index);

    int mapIndex(int index);

    ColorOutput applyInverseTo(ColorOutput value, int index);
}
