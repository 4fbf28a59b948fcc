package com.spire.pdf.packages;

import java.awt.geom.Point2D;

/**
 * A point with float coordinates, copied by value (Clone) where its users keep it, and converted to and
 * from the AWT points of the public API.
 */
public class Point2 {
    private float x;
    private float y;

    public Point2() {
    }

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The origin, (0, 0); a new point each time. */
    public static Point2 zero() {
        return new Point2();
    }

    public float getX() {
        return x;
    }

    public void setX(float value) {
        this.x = value;
    }

    public float getY() {
        return y;
    }

    public void setY(float value) {
        this.y = value;
    }

    public boolean isEmpty() {
        return x == 0f && y == 0f;
    }

    public Point2 Clone() {
        return new Point2(x, y);
    }

    public static boolean isEqual(Point2 first, Point2 second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.x == second.x && first.y == second.y;
    }

    public static boolean isEqualTo(Point2 first, Point2 second) {
        return isEqual(first, second);
    }

    public static Point2 fromPoint2D(Point2D point) {
        return point == null ? new Point2() : new Point2((float) point.getX(), (float) point.getY());
    }

    public static Point2D toPoint2D(Point2 point) {
        return point == null ? new Point2D.Float() : new Point2D.Float(point.x, point.y);
    }

    public static Point2[] fromPoint2DArray(Point2D[] points) {
        if (points == null) {
            return null;
        }
        Point2[] result = new Point2[points.length];
        for (int i = 0; i < points.length; i++) {
            result[i] = fromPoint2D(points[i]);
        }
        return result;
    }

    public static Point2D[] toPoint2DArray(Point2[] points) {
        if (points == null) {
            return null;
        }
        Point2D[] result = new Point2D[points.length];
        for (int i = 0; i < points.length; i++) {
            result[i] = toPoint2D(points[i]);
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Point2 && isEqual(this, (Point2) obj);
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(x) * 31 ^ Float.floatToIntBits(y);
    }

    @Override
    public String toString() {
        return "{X=" + x + ", Y=" + y + "}";
    }
}
