package com.spire.pdf.packages;

/**
 * Writes a point for SVG path data: its coordinates in the invariant number format, joined by a
 * comma.
 */
public final class PointFormat {
    private PointFormat() {
    }

    public static String formatPoint(FloatPoint point) {
        // x and y joined by a comma with no space.
        return Converters.formatFloat(point.getX()) + "," + Converters.formatFloat(point.getY());
    }
}
