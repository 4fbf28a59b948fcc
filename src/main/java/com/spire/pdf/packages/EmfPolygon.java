package com.spire.pdf.packages;

/**
 * The metafile record EMR_POLYGON (type 3): a closed polygon of 32-bit points, filled with the
 * brush and outlined with the pen.
 */
public final class EmfPolygon extends EmfIntPoints {
    @Override
    public int getKind() {
        return 3;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        stream.drawPolygon(this.points);
        super.transferTo(stream, context, length);
    }
}
