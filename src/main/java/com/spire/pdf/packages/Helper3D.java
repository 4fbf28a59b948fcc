package com.spire.pdf.packages;

/**
 * Draws the ribbon of one series of a 3-D line group in the projection Bar3DHelper gives a 3-D
 * bar series: the line's points go to the front of the series' depth slot (the ribbon's top edge
 * as seen) and from there to its back, and each segment between them is a face whose colour is
 * shaded by how steep the segment is (flat segments keep their colour, upright ones half of it).
 */
public class Helper3D extends Bar3DHelper {
    public Helper3D(ScatterPlane plane, ChartSeries series, RenderContext2 context, int depthIndex, int gapDepth) {
        super(plane, series, context, depthIndex, gapDepth);
    }

    /** Where the plane's origin lies at the front of the series' slot: the drop lines end there. */
    public FloatPoint getAnchor(FloatPoint origin) {
        return projectPoint(origin);
    }

    /** The points at the front of the series' slot. */
    public FloatPoint[] toTopPoints(FloatPoint[] points) {
        FloatPoint[] result = new FloatPoint[points.length];
        for (int i = 0; i < points.length; i++) {
            result[i] = projectPoint(points[i]);
        }
        return result;
    }

    /** Points at the front of the slot at its back. */
    public FloatPoint[] toBackPoints(FloatPoint[] points) {
        FloatPoint[] result = new FloatPoint[points.length];
        for (int i = 0; i < points.length; i++) {
            result[i] = unprojectPoint(points[i]);
        }
        return result;
    }

    /** A face of the ribbon, painted as addSurface paints a bar's. */
    public void drawQuad(FloatPoint[] quad, boolean cap, int index, float shade) {
        addSurface(quad, cap, index, shade);
    }

    /** The shade of each segment between neighbouring points: 100 for a flat one down to 50 for an upright one. */
    public static float[] getWidths(FloatPoint[] points) {
        // Fewer than two points give an empty array rather than a negative length.
        float[] widths = new float[Math.max(points.length - 1, 0)];
        for (int i = 0; i < widths.length; i++) {
            // Absolute differences keep the angle between 0 and pi/2 whichever way the segment
            // runs.
            double dx = Math.abs(points[i + 1].getX() - points[i].getX());
            double dy = Math.abs(points[i + 1].getY() - points[i].getY());
            double angle = Math.atan2(dy, dx);
            // The angle maps linearly: 0 gives 100, pi/4 gives 75, and pi/2 gives 50.
            widths[i] = (float) (100.0 - 50.0 * angle / (Math.PI / 2.0));
        }
        return widths;
    }
}
