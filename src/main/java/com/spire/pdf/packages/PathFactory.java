package com.spire.pdf.packages;

/**
 * Builds the paths of the shapes that metafile records draw: polylines, polygons, Bezier runs,
 * cardinal curves, arcs, pies, chords and round rectangles. Angles are in degrees, clockwise on
 * the y-down page, as {@link ArcSegment} takes them. The Legacy variants serve WMF records, whose
 * coordinates are whole units already; they build the same shapes.
 */
public final class PathFactory {
    /** GDI+'s tension of a curve drawn without one. */
    public static final float DEFAULT_TENSION = 0.5f;

    private PathFactory() {
    }

    /**
     * The transform a fill that turns with its shape is drawn in: the context's rotation (degrees,
     * clockwise) about the given center.
     */
    public static LayoutPolicy createTransform(RenderingContext context, FloatPoint center) {
        LayoutPolicy matrix = new LayoutPolicy();
        if (context.getRotation() != 0f) {
            matrix.rotateAboutPoint(context.getRotation(), center);
        }
        return matrix;
    }

    /**
     * The transform of a fill that turns with its shape, about the middle of the context's bounds
     * (as ImageElement turns its fill).
     */
    public static LayoutPolicy createRenderingMatrix(RenderingContext context) {
        FloatRect bounds = context.getBounds();
        // The center is relative to the bounds' origin (x and y are not added), unlike centerOf.
        return createTransform(context, new FloatPoint(bounds.getWidth() / 2, bounds.getHeight() / 2));
    }

    public static BorderLine createRectangle(FloatRect rect) {
        return BorderLine.createFromRect(rect);
    }

    public static BorderLine createRectangleLegacy(FloatRect rect) {
        return createRectangle(rect);
    }

    public static BorderLine createPolygon(FloatPoint[] points) {
        return createPolyline(points, true);
    }

    public static BorderLine createPolyline(FloatPoint[] points, boolean closed) {
        BorderLine path = new BorderLine();
        // With no points the path has no figure.
        if (points.length > 0) {
            path.addChild(PathFigure.fromCurve(points, closed));
        }
        return path;
    }

    public static BorderLine createPolylinePath(FloatPoint[] points) {
        return createPolyline(points, false);
    }

    public static BorderLine createPolylinePathLegacy(FloatPoint[] points) {
        return createPolylinePath(points);
    }

    /** A run of cubic Beziers: the first point, then three points (two controls and an end) a curve. */
    public static BorderLine createBezierPath(FloatPoint[] points, boolean closed) {
        BorderLine path = new BorderLine();
        addBezierFigure(path, points, closed);
        return path;
    }

    public static BorderLine createBezierPathLegacy(FloatPoint[] points, boolean closed) {
        return createBezierPath(points, closed);
    }

    /** One Bezier run a figure. */
    public static BorderLine createPolyBeziers(FloatPoint[][] runs, boolean closed) {
        BorderLine path = new BorderLine();
        for (FloatPoint[] points : runs) {
            addBezierFigure(path, points, closed);
        }
        return path;
    }

    public static BorderLine createPolyBeziersLegacy(FloatPoint[][] runs, boolean closed) {
        return createPolyBeziers(runs, closed);
    }

    /** The open arc of the ellipse in bounds, from the start angle over the sweep angle. */
    public static BorderLine createArc(FloatRect bounds, float startAngle, float sweepAngle) {
        BorderLine path = new BorderLine();
        ArcSegment arc = new ArcSegment(bounds, startAngle, sweepAngle);
        // The figure starts where the arc starts, so nothing is drawn before it.
        PathFigure figure = new PathFigure(arc.getStart());
        figure.addArc(arc);
        path.addChild(figure);
        return path;
    }

    /** The arc closed by two lines through the ellipse's center. */
    public static BorderLine createPie(FloatRect bounds, float startAngle, float sweepAngle) {
        BorderLine path = new BorderLine();
        ArcSegment arc = new ArcSegment(bounds, startAngle, sweepAngle);
        FloatPoint center = centerOf(bounds);
        // The figure runs from the center to the arc's start, along the arc, and back to the
        // center.
        PathFigure figure = new PathFigure(center);
        figure.setClosed(true);
        figure.addLine(center, arc.getStart());
        figure.addArc(arc);
        figure.addLine(arc.getEnd(), center);
        path.addChild(figure);
        return path;
    }

    /**
     * The open arc that GDI's Arc record draws: counterclockwise from where the ray from the
     * center through start meets the ellipse to where the ray through end does (all of the
     * ellipse when the two rays are one).
     */
    public static BorderLine createEllipsePathByPoints(FloatRect bounds, FloatPoint start, FloatPoint end) {
        float[] angles = gdiArcAngles(bounds, start, end);
        return createArc(bounds, angles[0], angles[1]);
    }

    public static BorderLine createEllipsePathByPointsLegacy(FloatRect bounds, FloatPoint start, FloatPoint end) {
        return createEllipsePathByPoints(bounds, start, end);
    }

    /** GDI's Pie: the arc of {@link #createEllipsePathByPoints} closed through the center. */
    public static BorderLine createArcPathByPoints(FloatRect bounds, FloatPoint start, FloatPoint end) {
        float[] angles = gdiArcAngles(bounds, start, end);
        return createPie(bounds, angles[0], angles[1]);
    }

    public static BorderLine createArcPathByPointsLegacy(FloatRect bounds, FloatPoint start, FloatPoint end) {
        return createArcPathByPoints(bounds, start, end);
    }

    /** GDI's Chord: the arc of {@link #createEllipsePathByPoints} closed by the line from its end to its start. */
    public static BorderLine createArcSegmentPath(FloatRect bounds, FloatPoint start, FloatPoint end) {
        float[] angles = gdiArcAngles(bounds, start, end);
        BorderLine path = createArc(bounds, angles[0], angles[1]);
        ((PathFigure) path.getChild(0)).setClosed(true);
        return path;
    }

    public static BorderLine createArcSegmentPathLegacy(FloatRect bounds, FloatPoint start, FloatPoint end) {
        return createArcSegmentPath(bounds, start, end);
    }

    /** A rectangle whose corners are rounded by quarters of an ellipse of the given size. */
    public static BorderLine createBoundedEllipsePath(FloatRect bounds, FloatSize corner) {
        // corner is the size of the whole ellipse, so the radii are half of it, clamped to the
        // bounds. In 100 by 40 bounds, a corner of 30 by 60 gives radii 15 and 20.
        float rx = Math.min(Math.abs(corner.getWidth()), bounds.getWidth()) / 2f;
        float ry = Math.min(Math.abs(corner.getHeight()), bounds.getHeight()) / 2f;
        // A zero or empty corner gives a plain rectangle.
        if (rx <= 0f || ry <= 0f) {
            return createRectangle(bounds);
        }
        float left = bounds.getX();
        float top = bounds.getY();
        float right = left + bounds.getWidth();
        float bottom = top + bounds.getHeight();
        BorderLine path = new BorderLine();
        PathFigure figure = new PathFigure(new FloatPoint(left + rx, top));
        figure.setClosed(true);
        figure.addLine(new FloatPoint(left + rx, top), new FloatPoint(right - rx, top));
        // The corners run clockwise from the top right. On the y-down page 270 points up and 0
        // points right, so each quarter turns 90 from the edge before it.
        figure.addArc(new ArcSegment(new FloatRect(right - 2 * rx, top, 2 * rx, 2 * ry), 270, 90));
        figure.addLine(new FloatPoint(right, top + ry), new FloatPoint(right, bottom - ry));
        figure.addArc(new ArcSegment(new FloatRect(right - 2 * rx, bottom - 2 * ry, 2 * rx, 2 * ry), 0, 90));
        figure.addLine(new FloatPoint(right - rx, bottom), new FloatPoint(left + rx, bottom));
        figure.addArc(new ArcSegment(new FloatRect(left, bottom - 2 * ry, 2 * rx, 2 * ry), 90, 90));
        figure.addLine(new FloatPoint(left, bottom - ry), new FloatPoint(left, top + ry));
        figure.addArc(new ArcSegment(new FloatRect(left, top, 2 * rx, 2 * ry), 180, 90));
        path.addChild(figure);
        return path;
    }

    public static BorderLine createBoundedEllipsePathLegacy(FloatRect bounds, FloatSize corner) {
        return createBoundedEllipsePath(bounds, corner);
    }

    /** The open cardinal spline through all the points. */
    public static BorderLine createCurve(FloatPoint[] points, float tension) {
        // The whole curve has points.length - 1 segments; fewer than 2 points give an empty path.
        return createCurveSegment(points, 0, points.length - 1, tension);
    }

    /**
     * The part of the open cardinal spline through all the points that runs from points[offset]
     * over numSegments segments; the points around it still shape its tangents.
     */
    public static BorderLine createCurveSegment(FloatPoint[] points, int offset, int numSegments, float tension) {
        BorderLine path = new BorderLine();
        // offset + numSegments must be an index of points, since each segment needs the point
        // after it; otherwise the path is empty.
        if (points.length < 2 || numSegments < 1 || offset < 0 || offset + numSegments >= points.length) {
            return path;
        }
        FloatPoint[] tangents = curveTangents(points, tension);
        // There are three points per segment plus the start: 2 segments need 7 points.
        FloatPoint[] beziers = new FloatPoint[3 * numSegments + 1];
        beziers[0] = points[offset];
        for (int i = 0; i < numSegments; i++) {
            int from = offset + i;
            FloatPoint a = points[from];
            FloatPoint b = points[from + 1];
            // The control points are each end pushed along its tangent, forward at a and back at
            // b.
            beziers[3 * i + 1] = new FloatPoint(a.getX() + tangents[from].getX(), a.getY() + tangents[from].getY());
            beziers[3 * i + 2] = new FloatPoint(b.getX() - tangents[from + 1].getX(), b.getY() - tangents[from + 1].getY());
            beziers[3 * i + 3] = b;
        }
        addBezierFigure(path, beziers, false);
        return path;
    }

    /** The tangent at each point of an open cardinal spline, a third of the tension times the chord around it. */
    private static FloatPoint[] curveTangents(FloatPoint[] points, float tension) {
        float coefficient = tension / 3f;
        int last = points.length - 1;
        FloatPoint[] tangents = new FloatPoint[points.length];
        for (int i = 0; i <= last; i++) {
            // At the ends the point itself stands in for the missing neighbour, so the end tangent
            // uses the one chord there. With tension 0.5 and points (0,0), (3,0), (6,3), the
            // middle tangent is (1, 0.5).
            FloatPoint next = points[Math.min(i + 1, last)];
            FloatPoint previous = points[Math.max(i - 1, 0)];
            tangents[i] = new FloatPoint(coefficient * (next.getX() - previous.getX()),
                    coefficient * (next.getY() - previous.getY()));
        }
        return tangents;
    }

    private static void addBezierFigure(BorderLine path, FloatPoint[] points, boolean closed) {
        // An empty run adds no figure.
        if (points.length == 0) {
            return;
        }
        PathFigure figure = new PathFigure(points[0]);
        figure.setClosed(closed);
        figure.addBeziers(points);
        path.addChild(figure);
    }

    private static FloatPoint centerOf(FloatRect bounds) {
        return new FloatPoint(bounds.getX() + bounds.getWidth() / 2f, bounds.getY() + bounds.getHeight() / 2f);
    }

    /** Start and sweep angles of GDI's counterclockwise arc between the rays through start and end. */
    private static float[] gdiArcAngles(FloatRect bounds, FloatPoint start, FloatPoint end) {
        FloatPoint center = centerOf(bounds);
        // atan2 on the y-down page gives angles that grow clockwise from the positive x axis, as
        // ArcSegment takes them.
        double startAngle = Math.toDegrees(Math.atan2(start.getY() - center.getY(), start.getX() - center.getX()));
        double endAngle = Math.toDegrees(Math.atan2(end.getY() - center.getY(), end.getX() - center.getX()));
        // Counterclockwise on the y-down page is a falling angle.
        double sweep = endAngle - startAngle;
        // The sweep ends up in [-360, 0). A start of 0 and an end of 90 give -270; equal rays give
        // -360, the whole ellipse.
        while (sweep >= 0.0) {
            sweep -= 360.0;
        }
        while (sweep < -360.0) {
            sweep += 360.0;
        }
        return new float[] {(float) startAngle, (float) sweep};
    }
}
