package com.spire.pdf.packages;

/**
 * A point with integer coordinates, a value type: it is copied field by field ({@link #Clone},
 * {@link #CloneTo}) rather than shared.
 */
@AnnotationMarker
public class IntPoint extends AbstractNumeric<IntPoint> {
    /** The origin (0, 0); callers read it only. */
    public static final IntPoint ORIGIN = new IntPoint();
    /**
     * The same object as ORIGIN, not a copy: changing either through a setter changes both.
     */
    public static final IntPoint EMPTY = ORIGIN;

    private int x;
    private int y;

    public IntPoint() {
    }

    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public void setX(int value) {
        this.x = value;
    }

    public int getY() {
        return y;
    }

    public void setY(int value) {
        this.y = value;
    }

    public boolean isEmpty() {
        // True only at (0, 0).
        return x == 0 && y == 0;
    }

    public static java.awt.Point toPoint(IntPoint point) {
        return new java.awt.Point(point.x, point.y);
    }

    public static IntPoint fromPoint(java.awt.Point point) {
        return new IntPoint(point.x, point.y);
    }

    public static FloatPoint toFloatPoint(IntPoint point) {
        return new FloatPoint(point.x, point.y);
    }

    public static FloatPoint toPointF(IntPoint point) {
        return toFloatPoint(point);
    }

    /** The point with each coordinate truncated toward zero. */
    public static IntPoint fromFloatPoint(FloatPoint point) {
        // (2.7, -2.7) gives (2, -2).
        return new IntPoint((int) point.getX(), (int) point.getY());
    }

    /** The point with each coordinate rounded to the nearest integer. */
    public static IntPoint fromFloatPointRounded(FloatPoint point) {
        // Halves round up: 2.5 gives 3 and -2.5 gives -2.
        return new IntPoint(Math.round(point.getX()), Math.round(point.getY()));
    }

    public static boolean areEqual(IntPoint a, IntPoint b) {
        // Neither argument may be null.
        return a.x == b.x && a.y == b.y;
    }

    @Override
    public void CloneTo(IntPoint target) {
        target.x = this.x;
        target.y = this.y;
    }

    @Override
    public IntPoint Clone() {
        IntPoint target = new IntPoint();
        CloneTo(target);
        return target;
    }

    @Override
    public boolean equals(Object obj) {
        // An instance of a subclass with the same coordinates is equal too.
        return obj instanceof IntPoint && areEqual(this, (IntPoint) obj);
    }

    @Override
    public int hashCode() {
        // y is rotated 16 bits so swapped coordinates differ: (1, 0) hashes to 1, (0, 1) to
        // 0x10000.
        return x ^ (y << 16 | y >>> 16);
    }

    @Override
    public String toString() {
        // (1, 2) prints as {X=1,Y=2}.
        return "{X=" + x + ",Y=" + y + "}";
    }
}
