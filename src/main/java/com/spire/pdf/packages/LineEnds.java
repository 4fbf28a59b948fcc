package com.spire.pdf.packages;

/**
 * The start and end points of a line: of the line a PathPainter4 draws (its getTransform and
 * getClipPath, the names ShapeRenderer and LayoutPair read it by; line-end builders move the
 * points to where their outline meets the line), or of one segment of it.
 */
public class LineEnds {
    private final FloatPoint start;
    private final FloatPoint end;

    public LineEnds(FloatPoint start, FloatPoint end) {
        // The points are kept as passed, not copied.
        this.start = start;
        this.end = end;
    }

    /** The start point of the line. */
    public FloatPoint getPoint() {
        return start;
    }

    /** The start point of the line, as LayoutPair names it. */
    public FloatPoint getTransform() {
        // This is the same point that getPoint returns.
        return start;
    }

    /** The end point of the line. */
    public FloatPoint getClipPath() {
        return end;
    }
}
