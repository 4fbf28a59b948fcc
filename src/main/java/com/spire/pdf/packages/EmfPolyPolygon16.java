package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * The metafile record EMR_POLYPOLYGON16 (type 91): several closed polygons of 16-bit points.
 */
public final class EmfPolyPolygon16 extends PointGroupRecord {
    public EmfPolyPolygon16() {
    }

    /** The record of the polygons, with their bounds. */
    public EmfPolyPolygon16(Point[][] points, Rectangle bounds) {
        super(points, bounds);
    }

    @Override
    public int getKind() {
        return 91;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // This is the same drawing as EmfPolyPolygon; only the 16-bit point storage differs.
        stream.drawPaths(this.pointGroups);
        super.transferTo(stream, context, length);
    }
}
