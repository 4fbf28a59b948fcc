package com.spire.pdf.packages;

/**
 * The points of a path and the type byte of each (as SmoothPath.encodeSegments gives them:
 * the segment kind, 0x80 on a point that closes a figure), taken when it is made.
 */
public class PathSegmentIterator {
    private final byte[] types;
    private final FloatPoint[] points;

    public PathSegmentIterator(SmoothPath path) {
        // The type bytes are read from the path once, here. Later changes to the path are not
        // seen.
        types = path.encodeSegments();
        float[] coords = path.getCoordinates();
        // There are two coordinates per point. An odd final coordinate is dropped.
        points = new FloatPoint[coords.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new FloatPoint(coords[2 * i], coords[2 * i + 1]);
        }
    }

    public byte[] getTypes() {
        // Callers get a new array each time. The FloatPoint objects inside it are shared.
        return types.clone();
    }

    public FloatPoint[] getPoints() {
        return points.clone();
    }
}
