/*
 * Point boundary of a path gradient brush: the count as stored and the points. Nothing checks
 * count against the array length, so the two can differ.
 */
package com.aspose.email.internal.emfdata;

import com.aspose.email.internal.geometry.PointF;

/**
 * A point boundary: the points of a closed figure.
 */
public class PointBoundary extends Boundary {
    private int count;
    private PointF[] points;

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }

    public PointF[] getPoints() {
        return points;
    }

    public void setPoints(PointF[] value) {
        points = value;
    }
}
