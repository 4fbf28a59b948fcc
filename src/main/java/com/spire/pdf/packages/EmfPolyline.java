package com.spire.pdf.packages;

/**
 * The metafile record EMR_POLYLINE (type 4): connected line segments through 32-bit points.
 */
public final class EmfPolyline extends EmfIntPoints {
    @Override
    public int getKind() {
        return 4;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        stream.strokePolyline(this.points);
        super.transferTo(stream, context, length);
    }
}
