package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A poly-Bezier segment of a path figure: cubic curves drawn in turn, each from where the previous
 * one ended. Each curve is an {@link ErrorMessages9}: its first control point (getStartPoint), its
 * second (getControlPoint2) and its end point (getEndPoint); getControlPoint1 is the point it
 * starts from.
 */
public class PointSegment extends ContentNode implements NodeVisitor, DataSourceProvider {
    private List<ErrorMessages9> points = new ArrayList<ErrorMessages9>();

    public PointSegment() {
    }

    /** The curves of the segment, in drawing order. */
    public List<ErrorMessages9> getPoints() {
        return points;
    }

    /** The same curves, for callers that walk them by index. */
    public List<ErrorMessages9> getPointList() {
        // Returns the same live list as getPoints, so changes through either show in the segment.
        return points;
    }

    /** Makes the given curve the segment's only curve. */
    public void setPoints(ErrorMessages9 curve) {
        // Clearing first drops every earlier curve.
        points.clear();
        points.add(curve);
    }

    /** Appends a curve after the segment's last one. */
    public void addCurve(ErrorMessages9 curve) {
        points.add(curve);
    }

    @Override
    public void accept(ContentVisitor2 visitor) {
        visitor.visitCurveSegment(this);
    }

    @Override
    public void visit(LayoutPolicy mat) {
        // Transforms every curve in place; the segment keeps no copy of the old points.
        for (int i = 0; i < points.size(); i++) {
            ErrorMessages9 curve = points.get(i);
            // All four points go in one array so the transform maps them in one call. The order
            // here must match the setters below.
            FloatPoint[] pts = new FloatPoint[] {
                    curve.getControlPoint1(), curve.getStartPoint(), curve.getControlPoint2(), curve.getEndPoint() };
            mat.transformPoints(pts);
            curve.setControlPoint1(pts[0]);
            curve.setStartPoint(pts[1]);
            curve.setControlPoint2(pts[2]);
            curve.setEndPoint(pts[3]);
        }
    }

    @Override
    public ContentNode provideSource() {
        // This is a deep copy: each curve and each point is new, so transforming the copy leaves
        // this segment unchanged.
        PointSegment copy = new PointSegment();
        for (int i = 0; i < points.size(); i++) {
            ErrorMessages9 curve = points.get(i);
            ErrorMessages9 c = new ErrorMessages9();
            c.setControlPoint1(copyOf(curve.getControlPoint1()));
            c.setStartPoint(copyOf(curve.getStartPoint()));
            c.setControlPoint2(copyOf(curve.getControlPoint2()));
            c.setEndPoint(copyOf(curve.getEndPoint()));
            copy.points.add(c);
        }
        return copy;
    }

    private static FloatPoint copyOf(FloatPoint p) {
        // A null point stays null in the copy.
        return p == null ? null : new FloatPoint(p.getX(), p.getY());
    }
}
