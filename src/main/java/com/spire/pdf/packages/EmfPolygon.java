package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * The metafile record EMR_POLYGON (type 3): a closed polygon of 32-bit points, filled with the
 * brush and outlined with the pen.
 */
public final class EmfPolygon extends EmfIntPoints {
    public EmfPolygon() {
    }

    /** The record of the polygon, with its bounds. */
    public EmfPolygon(Point[] points, Rectangle bounds) {
        super(points, bounds);
    }

    @Override
    public int getKind() {
        return 3;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // The shape is closed and drawn through the stream, which handles filling and outlining
        // from the last point back to the first.
        stream.drawPolygon(this.points);
        super.transferTo(stream, context, length);
    }
}
