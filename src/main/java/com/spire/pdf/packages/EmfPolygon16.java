package com.spire.pdf.packages;

/**
 * The metafile record EMR_POLYGON16 (type 86): a closed polygon of 16-bit points.
 */
public final class EmfPolygon16 extends PointArrayRecord {
    @Override
    public int getKind() {
        return 86;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        stream.drawPolygon(this.points);
        super.transferTo(stream, context, length);
    }
}
