package com.spire.pdf.packages;

/**
 * Path figures made from point lists (the outline of each face ShapeRenderer2 projects).
 */
public final class PathShapes {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private PathShapes() {
    }

    /** A figure through the points in order, closed back to the first when asked. */
    public static PathFigure createPolyline(PathPoint[] points, boolean closed) {
        FloatPoint[] figurePoints = new FloatPoint[points.length];
        for (int i = 0; i < points.length; i++) {
            // The double coordinates are narrowed to float, so precision beyond float is lost.
            figurePoints[i] = new FloatPoint((float) points[i].getPointX(), (float) points[i].getPointY());
        }
        return PathFigure.fromPoints(figurePoints, closed);
    }
}
