/*
 * Computes the axis-aligned bounding rectangle of an array of points.
 */
package com.spire.pdf.packages;

/**
 * Bounds of point sets.
 */
public final class BoundsUtil {

    private BoundsUtil() {
    }

    /** The smallest rectangle holding every point; empty for no points. */
    public static FloatRect boundingRect(FloatPoint[] points) {
        // Null and zero-length arrays both give a default FloatRect.
        if (points == null || points.length == 0) {
            return new FloatRect();
        }
        // Starting from the first point keeps one point valid: (3,5) then (1,7) give left 1, top
        // 5, right 3, bottom 7.
        float minX = points[0].getX();
        float minY = points[0].getY();
        float maxX = minX;
        float maxY = minY;
        for (int i = 1; i < points.length; i++) {
            minX = Math.min(minX, points[i].getX());
            minY = Math.min(minY, points[i].getY());
            maxX = Math.max(maxX, points[i].getX());
            maxY = Math.max(maxY, points[i].getY());
        }
        return FloatRect.fromLTRB(minX, minY, maxX, maxY);
    }
}
