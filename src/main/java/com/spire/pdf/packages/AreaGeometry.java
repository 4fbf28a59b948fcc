package com.spire.pdf.packages;

/**
 * The faces of one series of a 3-D area group in Helper3D's projection: the area's edges go to
 * the front of the series' depth slot (clipPoints) and from there to its back (projectPoints), and
 * each face is painted in the series' format, shaded as the renderer says (the top and bottom
 * faces by their steepness, computeOffsets).
 */
public class AreaGeometry extends Helper3D {
    public AreaGeometry(ScatterPlane plane, ChartSeries series, RenderContext2 context, int depthIndex, int gapDepth) {
        // The arguments go to Helper3D unchanged.
        super(plane, series, context, depthIndex, gapDepth);
    }

    /** The points at the front of the series' slot. */
    public FloatPoint[] clipPoints(FloatPoint[] points) {
        return toTopPoints(points);
    }

    /** Points at the front of the slot at its back. */
    public FloatPoint[] projectPoints(FloatPoint[] points) {
        return toBackPoints(points);
    }

    /** The shade of each segment's top or bottom face, as Helper3D.getWidths gives it. */
    public static float[] computeOffsets(FloatPoint[] points) {
        // Static: needs only the points, no series or plane.
        return getWidths(points);
    }

    /** A face of the area, in the series' format, shaded to the percent. */
    public LayoutNode createFace(FloatPoint[] points, boolean cap, SeriesPoints format, float shade) {
        // Each face gets its own node holding the shaded surface.
        LayoutNode face = new LayoutNode();
        face.addChild(createSurface(points, format, shade));
        return face;
    }
}
