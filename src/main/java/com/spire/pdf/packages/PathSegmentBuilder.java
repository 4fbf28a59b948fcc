package com.spire.pdf.packages;

/**
 * Base of a line end (arrow head) shape: it is built from the line width and the line's first and
 * last segments (from/to points), and drawn through the painter.
 */
public abstract class PathSegmentBuilder {

    /**
     * The line width that the shape's size is derived from.
     */
    protected float strokeWidth;
    protected PathPainter4 painter;
    /**
     * The points are kept as the same objects the caller passed in, not copies.
     */
    protected FloatPoint firstFrom;
    protected FloatPoint firstTo;
    protected FloatPoint secondFrom;
    protected FloatPoint secondTo;

    public PathSegmentBuilder(float lineWidth, PathPainter4 painter, FloatPoint firstFrom, FloatPoint firstTo,
                              FloatPoint secondFrom, FloatPoint secondTo) {
        this.strokeWidth = lineWidth;
        this.painter = painter;
        this.firstFrom = firstFrom;
        this.firstTo = firstTo;
        this.secondFrom = secondFrom;
        this.secondTo = secondTo;
    }

    /** Computes the shape's points from the line's segment. */
    public abstract void buildArc();

    /** Appends the computed shape to the painter. */
    public abstract void appendToPath();

    public abstract void finish();

    /** Draws the straight segment from one point to the other. */
    protected void connect(FloatPoint from, FloatPoint to) {
        painter.quadTo(from.getX(), from.getY());
        painter.relativeLineTo(to.getX(), to.getY());
    }

    /** The vector in the same direction, scaled to the given length. */
    protected static FloatPoint scaleToLength(FloatPoint vector, float length) {
        // Euclidean length of the vector. For (3,4) it is 5, so a length of 10 gives a factor of 2
        // and the point (6,8).
        float norm = (float) Math.sqrt(vector.getX() * vector.getX() + vector.getY() * vector.getY());
        // A zero vector makes norm 0. The factor is then infinite or NaN, so the result has NaN
        // coordinates.
        float factor = length / norm;
        return new FloatPoint(vector.getX() * factor, vector.getY() * factor);
    }
}
