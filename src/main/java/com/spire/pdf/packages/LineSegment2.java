package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A poly-line segment of a path figure: straight lines through each of its points in turn, starting
 * from where the figure's previous segment ended.
 */
public class LineSegment2 extends ContentNode implements NodeVisitor, DataSourceProvider {
    private ArrayList points = new ArrayList();
    private boolean closed;

    public LineSegment2() {
    }

    /** Builds the segment from x, y pairs. */
    public LineSegment2(float[] coords) {
        // Values are read in pairs, so an odd trailing value has no partner and is dropped.
        for (int i = 0; i + 1 < coords.length; i += 2) {
            points.add(new FloatPoint(coords[i], coords[i + 1]));
        }
    }

    /** Builds the segment through the points, in turn. */
    public LineSegment2(FloatPoint[] points) {
        for (int i = 0; i < points.length; i++) {
            this.points.add(points[i]);
        }
    }

    /** Builds the segment through the points, in turn; a closed one runs back to the first point. */
    public LineSegment2(FloatPoint[] points, boolean closed) {
        this(points);
        this.closed = closed;
        if (closed && points.length > 0) {
            // Closing repeats the first point at the end, and an empty array stays empty.
            this.points.add(points[0]);
        }
    }

    /** Whether the poly-line was built closed (see the constructor). */
    public boolean isClosed() {
        return closed;
    }

    /** The points the lines run to, as {@link FloatPoint}s. */
    public ArrayList getPoints() {
        // This is the live list, so changes made through it change the segment.
        return points;
    }

    /** The figure that holds this segment (its parent node). */
    public ContentNode getFigure() {
        return getParent();
    }

    /** The same points, for callers that walk the segment's vertices. */
    public ArrayList getSegments() {
        return points;
    }

    @Override
    public void accept(ContentVisitor2 visitor) {
        visitor.visitTextSegment(this);
    }

    @Override
    public void visit(LayoutPolicy mat) {
        FloatPoint[] pts = new FloatPoint[points.size()];
        for (int i = 0; i < pts.length; i++) {
            pts[i] = (FloatPoint) points.get(i);
        }
        // transformPoints works on an array, so the points are copied out and then written back in
        // place.
        mat.transformPoints(pts);
        for (int i = 0; i < pts.length; i++) {
            points.set(i, pts[i]);
        }
    }

    @Override
    public ContentNode provideSource() {
        // The copy gets new FloatPoint objects, but the closed flag is not carried over, so it
        // reads false.
        LineSegment2 copy = new LineSegment2();
        for (int i = 0; i < points.size(); i++) {
            FloatPoint p = (FloatPoint) points.get(i);
            copy.points.add(new FloatPoint(p.getX(), p.getY()));
        }
        return copy;
    }
}
