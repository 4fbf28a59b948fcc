package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * The metafile record EMR_POLYPOLYLINE (type 7): several polylines of 32-bit points.
 */
public final class EmfPolyPolyline extends EmfIntPointGroups {
    public EmfPolyPolyline() {
    }

    /** The record of the polylines, with their bounds. */
    public EmfPolyPolyline(Point[][] points, Rectangle bounds) {
        super(points, bounds);
    }

    @Override
    public int getKind() {
        return 7;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // Each group is a separate open line. Nothing is filled and no group is closed.
        stream.strokePolylines(this.pointGroups);
        super.transferTo(stream, context, length);
    }
}
