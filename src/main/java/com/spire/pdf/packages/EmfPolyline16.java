package com.spire.pdf.packages;

/**
 * The metafile record EMR_POLYLINE16 (type 87): connected line segments through 16-bit points.
 */
public final class EmfPolyline16 extends PointArrayRecord {
    @Override
    public int getKind() {
        return 87;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        stream.strokePolyline(this.points);
        super.transferTo(stream, context, length);
    }
}
