package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * The metafile record EMR_POLYPOLYGON (type 8): several closed polygons of 32-bit points, filled
 * together with the current fill mode and outlined.
 */
public final class EmfPolyPolygon extends EmfIntPointGroups {
    public EmfPolyPolygon() {
    }

    /** The record of the polygons, with their bounds. */
    public EmfPolyPolygon(Point[][] points, Rectangle bounds) {
        super(points, bounds);
    }

    @Override
    public int getKind() {
        return 8;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // All polygons go to the stream together, so they are filled as one shape under the
        // current fill mode.
        stream.drawPaths(this.pointGroups);
        super.transferTo(stream, context, length);
    }
}
