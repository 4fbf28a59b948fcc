package com.spire.pdf.packages;

import java.awt.Rectangle;

/**
 * The metafile record EMR_INTERSECTCLIPRECT (type 30): intersects the clipping region with a
 * logical rectangle.
 */
public final class EmfIntersectClipRect extends EmfBoundsOnly {
    public EmfIntersectClipRect() {
    }

    /** The record that intersects the clip with the rectangle. */
    public EmfIntersectClipRect(Rectangle bounds) {
        // The bounds are kept as given and used as the clip rectangle when the record is played.
        super(bounds);
    }

    @Override
    public int getKind() {
        return 30;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // The clip is changed before the superclass step, so it already applies when that step
        // runs.
        stream.applyClip(this.bounds, 1);
        super.transferTo(stream, context, length);
    }
}
