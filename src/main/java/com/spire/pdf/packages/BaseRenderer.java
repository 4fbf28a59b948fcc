package com.spire.pdf.packages;

import java.util.AbstractMap;
import java.util.Map;

/**
 * Base of a line-end outline given by four points (first to fourth), drawn through the painter:
 * the PathSegmentBuilder steps under the names its subclasses use (initLayout builds,
 * setupCoordinates appends the outline, render finishes). The line's ends, as the painter keeps
 * them, are snapped to the ends of the outline nearest the start of the first and of the second
 * segment; where that start differs from the outline end, the painter anchors the line end there.
 */
public abstract class BaseRenderer extends PathSegmentBuilder {

    protected FloatPoint first;
    protected FloatPoint second;
    protected FloatPoint third;
    protected FloatPoint fourth;
    /** The ends of the outline (first and fourth point), set by bindPoints. */
    protected FloatPoint startPoint = new FloatPoint();
    protected FloatPoint endPoint = new FloatPoint();
    /** The line's first and second segment as given (first to second, third to fourth point). */
    protected Segments source;
    /** Per line end: the outline end it is snapped to, and where it was when that differs. */
    protected Map.Entry<FloatPoint, FloatPoint> startHolder;
    protected Map.Entry<FloatPoint, FloatPoint> endHolder;

    public BaseRenderer(float width, PathPainter4 painter, FloatPoint first, FloatPoint second, FloatPoint third,
                        FloatPoint fourth) {
        // The same point objects are also kept in the fields here, under the names the subclasses
        // use.
        super(width, painter, first, second, third, fourth);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.source = new Segments(new LineEnds(first, second), new LineEnds(third, fourth));
    }

    public abstract void initLayout();

    public abstract void setupCoordinates();

    public abstract void render();

    @Override
    public void buildArc() {
        initLayout();
    }

    @Override
    public void appendToPath() {
        setupCoordinates();
    }

    @Override
    public void finish() {
        render();
    }

    /** Sets the two points to the ends of the outline. */
    protected void bindPoints(FloatPoint start, FloatPoint end) {
        // The coordinates are copied into start and end rather than replacing them, so anyone
        // holding those objects sees the change.
        setPoint(start, first);
        setPoint(end, fourth);
    }

    /** The outline end nearer the point, with the point itself where the two differ. */
    protected Map.Entry<FloatPoint, FloatPoint> wrap(FloatPoint lineEnd) {
        // On a tie, the start of the outline is chosen.
        FloatPoint nearer = distance(lineEnd, startPoint) <= distance(lineEnd, endPoint) ? startPoint : endPoint;
        // This is a copy, so later moves of startPoint or endPoint leave the entry unchanged.
        FloatPoint key = new FloatPoint(nearer.getX(), nearer.getY());
        // A null value means the line end already sits on the outline end, as FloatPoint.equals
        // decides.
        FloatPoint value = key.equals(lineEnd) ? null : new FloatPoint(lineEnd.getX(), lineEnd.getY());
        return new AbstractMap.SimpleEntry<FloatPoint, FloatPoint>(key, value);
    }

    /** Moves the target point to the given one. */
    protected void setPoint(FloatPoint target, FloatPoint point) {
        target.setX(point.getX());
        target.setY(point.getY());
    }

    /** The two segments of the line a line-end outline is built on. */
    public static class Segments {
        private final LineEnds firstSegment;
        private final LineEnds secondSegment;

        public Segments(LineEnds firstSegment, LineEnds secondSegment) {
            this.firstSegment = firstSegment;
            this.secondSegment = secondSegment;
        }

        /** The first segment. */
        public LineEnds getTransform() {
            return firstSegment;
        }

        /** The second segment. */
        public LineEnds getClipPath() {
            return secondSegment;
        }
    }

    private static float distance(FloatPoint a, FloatPoint b) {
        float dx = a.getX() - b.getX();
        float dy = a.getY() - b.getY();
        // This is a Euclidean distance in floats; it is only compared, never stored.
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
