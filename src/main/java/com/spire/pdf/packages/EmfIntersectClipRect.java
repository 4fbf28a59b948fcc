package com.spire.pdf.packages;

/**
 * The metafile record EMR_INTERSECTCLIPRECT (type 30): intersects the clipping region with a
 * logical rectangle.
 */
public final class EmfIntersectClipRect extends EmfBoundsOnly {
    @Override
    public int getKind() {
        return 30;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        stream.applyClip(this.bounds, 1);
        super.transferTo(stream, context, length);
    }
}
