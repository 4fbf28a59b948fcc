package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * The metafile record EMR_POLYLINE (type 4): connected line segments through 32-bit points.
 */
public final class EmfPolyline extends EmfIntPoints {
    public EmfPolyline() {
    }

    /** The record of the polyline, with its bounds. */
    public EmfPolyline(Point[] points, Rectangle bounds) {
        super(points, bounds);
    }

    @Override
    public int getKind() {
        return 4;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // The line is open and only stroked, so the last point is never joined back to the first.
        stream.strokePolyline(this.points);
        super.transferTo(stream, context, length);
    }
}
