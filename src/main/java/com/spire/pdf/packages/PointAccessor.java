package com.spire.pdf.packages;

/**
 * A point whose coordinates are read as doubles.
 */
public interface PointAccessor {
    double getX();

    double getY();
}
