package com.spire.pdf.packages;

/**
 * The transform of a line or connector shape: the box of {@link FlippableRect} together with the
 * child offset (x, y) and child extents (x2, y2) read from the shape's transform element. The child
 * offset is the line's start point.
 */
public class LineTransform extends FlippableRect {

    public LineTransform()
    {
        super();
    }

    /** The start point of the line: the child offset. */
    public FloatPoint getStart()
    {
        // Each call makes a new point, and the doubles are narrowed to float.
        return new FloatPoint((float) getX(), (float) getY());
    }

    /**
     * Returns the matrix that scales the line by (scaleX, scaleY) about its start point, so the
     * start point stays where it is.
     */
    public LayoutPolicy toMatrix(double scaleX, double scaleY)
    {
        FloatPoint start = getStart();
        LayoutPolicy matrix = new LayoutPolicy();
        // Move the start to the origin, scale, then move back. For example, with start (10, 5) and
        // scale 2, the point (12, 5) goes to (14, 5) and the start stays put.
        matrix.translateWithOrder(-start.getX(), -start.getY(), 1);
        matrix.scaleWithOrder((float) scaleX, (float) scaleY, 1);
        matrix.translateWithOrder(start.getX(), start.getY(), 1);
        return matrix;
    }

    /**
     * Makes the child space the box's own space: the child offset becomes the box location and the
     * child extents its dimensions, so a later stage applies no further child mapping.
     */
    public void normalize()
    {
        FloatPoint location = getLocation();
        FloatSize dimensions = getDimensions();
        setX(location.getX());
        setY(location.getY());
        setX2(dimensions.getWidth());
        setY2(dimensions.getHeight());
    }

    /** A copy that is a line transform too, with the child offset and extents. */
    @Override
    public FlippableRect copy()
    {
        LineTransform copy = new LineTransform();
        // copyTo fills in the box, and the child offset and extents are set after it.
        copyTo(copy);
        copy.setX(getX());
        copy.setY(getY());
        copy.setX2(getX2());
        copy.setY2(getY2());
        return copy;
    }
}
