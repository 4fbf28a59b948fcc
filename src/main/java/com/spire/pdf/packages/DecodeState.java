package com.spire.pdf.packages;

/**
 * One patch of a patch mesh shading as MeshPatchDecoder reads it: its twelve boundary points in
 * the order the stream gives them (the corners are points 0, 3, 6 and 9), as the raw coordinate
 * numbers of the stream.
 */
public class DecodeState {
    private final FloatPoint[] points;

    public DecodeState() {
        // Each slot gets its own point, so no entry is ever null.
        this.points = new FloatPoint[12];
        for (int i = 0; i < points.length; i++) {
            points[i] = new FloatPoint();
        }
    }

    public DecodeState(FloatPoint[] points) {
        // Keeps the given array itself; getPoints hands out that same array.
        this.points = points;
    }

    public FloatPoint[] getPoints() {
        return points;
    }
}
