package com.spire.pdf.packages;

/**
 * One side of a box region or one ruling line of a grid: a straight segment from a start to an end
 * point, with the colour and thickness it is drawn with and the value of the region that owns it.
 * Points are handed out as copies, so callers may change them freely.
 */
public class Side2 {
    private final FloatPoint start;
    private final FloatPoint end;
    private ArgbColor style = ArgbColor.empty();
    private float thickness;
    private int owner;

    /**
     * Both points are copied, so changing the caller's points later does not move the side.
     */
    public Side2(FloatPoint start, FloatPoint end) {
        this.start = new FloatPoint(start.getX(), start.getY());
        this.end = new FloatPoint(end.getX(), end.getY());
    }

    public FloatPoint getStart() {
        return new FloatPoint(start.getX(), start.getY());
    }

    public FloatPoint getEnd() {
        return new FloatPoint(end.getX(), end.getY());
    }

    public ArgbColor getStyle() {
        return style;
    }

    public void setStyle(ArgbColor value) {
        this.style = value;
    }

    /** The line thickness (the border width of the owning region). */
    public float getThickness() {
        return thickness;
    }

    /**
     * Sets the thickness that getThickness returns and that contains and intersects use.
     */
    public void setLength(float value) {
        this.thickness = value;
    }

    public int getOwner() {
        return owner;
    }

    public void setOwner(int value) {
        this.owner = value;
    }

    private float minX() {
        return Math.min(start.getX(), end.getX());
    }

    private float maxX() {
        return Math.max(start.getX(), end.getX());
    }

    private float minY() {
        return Math.min(start.getY(), end.getY());
    }

    private float maxY() {
        return Math.max(start.getY(), end.getY());
    }

    /** The upper right corner of the side's bounds (the right end of a horizontal side). */
    public FloatPoint getCorner() {
        return new FloatPoint(maxX(), minY());
    }

    /** The lower left corner of the side's bounds (the bottom end of a vertical side). */
    public FloatPoint getOpposite() {
        return new FloatPoint(minX(), maxY());
    }

    public FloatPoint getTopEnd() {
        // On equal y the start is the top end and getBottomEnd gives the end, so the two never
        // return the same endpoint; the left and right ends work the same way.
        return start.getY() <= end.getY() ? getStart() : getEnd();
    }

    public FloatPoint getBottomEnd() {
        return start.getY() > end.getY() ? getStart() : getEnd();
    }

    public FloatPoint getLeftEnd() {
        return start.getX() <= end.getX() ? getStart() : getEnd();
    }

    public FloatPoint getRightEnd() {
        return start.getX() > end.getX() ? getStart() : getEnd();
    }

    public boolean isVertical() {
        // Exact float equality: x values that differ by any amount make the side not vertical, and
        // a zero-length side counts as vertical.
        return start.getX() == end.getX();
    }

    public boolean isUpright() {
        return isVertical();
    }

    /** A horizontal line of some length: these form the right edge set of a grid. */
    public boolean isRight() {
        // A zero-length side is neither right nor left, although isVertical counts it.
        return start.getY() == end.getY() && start.getX() != end.getX();
    }

    /** A vertical line of some length: these form the left edge set of a grid. */
    public boolean isLeft() {
        return start.getX() == end.getX() && start.getY() != end.getY();
    }

    /** Whether the point lies on the side. */
    public boolean touches(FloatPoint pt) {
        return pt.getX() >= minX() && pt.getX() <= maxX() && pt.getY() >= minY() && pt.getY() <= maxY();
    }

    /** Whether the other side runs across this one (one vertical, one not) and meets it. */
    public boolean crosses(Side2 other) {
        return meets(other, 0f);
    }

    /**
     * Whether this line reaches across the other, perpendicular one; the lines may miss each other by
     * up to half their thicknesses.
     */
    public boolean contains(Side2 other) {
        return meets(other, (thickness + other.thickness) / 2f);
    }

    private boolean meets(Side2 other, float tolerance) {
        // Two vertical or two non-vertical sides never meet here, even where they overlap. The
        // non-vertical side is taken as horizontal, at its start's y.
        if (isVertical() == other.isVertical()) {
            return false;
        }
        Side2 v = isVertical() ? this : other;
        Side2 h = isVertical() ? other : this;
        float x = v.start.getX();
        float y = h.start.getY();
        // Thicknesses 2 and 4 give tolerance 3, so a horizontal line ending up to 3 units short of
        // the vertical line still counts.
        return x >= h.minX() - tolerance && x <= h.maxX() + tolerance
                && y >= v.minY() - tolerance && y <= v.maxY() + tolerance;
    }

    /** Whether the side, drawn with its thickness, overlaps the rectangle. */
    public boolean intersects(FloatRect rect) {
        // The bounds grow by half the thickness on every side: thickness 2 from (0,5) to (10,5)
        // gives x -1 to 11 and y 4 to 6.
        float half = thickness / 2f;
        return FloatRect.fromLTRB(minX() - half, minY() - half, maxX() + half, maxY() + half).intersectsInclusive(rect);
    }

    /** Whether both sides join the same two points, in either direction. */
    public static boolean isSameSide(Side2 a, Side2 b) {
        if (a == null || b == null) {
            // Two nulls match; a null and a non-null side never do.
            return a == b;
        }
        return (FloatPoint.isEqual(a.start, b.start) && FloatPoint.isEqual(a.end, b.end))
                || (FloatPoint.isEqual(a.start, b.end) && FloatPoint.isEqual(a.end, b.start));
    }
}
