package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * The metafile record EMR_POLYLINE16 (type 87): connected line segments through 16-bit points.
 */
public final class EmfPolyline16 extends PointArrayRecord {
    public EmfPolyline16() {
    }

    /** The record of the polyline, with its bounds. */
    public EmfPolyline16(Point[] points, Rectangle bounds) {
        super(points, bounds);
    }

    @Override
    public int getKind() {
        return 87;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // This is the same drawing as EmfPolyline; only the 16-bit point storage differs.
        stream.strokePolyline(this.points);
        super.transferTo(stream, context, length);
    }
}
