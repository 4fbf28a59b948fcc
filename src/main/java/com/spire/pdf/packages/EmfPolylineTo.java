package com.spire.pdf.packages;

/**
 * The metafile record EMR_POLYLINETO (type 6): lines from the current position through 32-bit
 * points; the last point becomes the current position.
 */
public final class EmfPolylineTo extends EmfIntPoints {
    @Override
    public int getKind() {
        return 6;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        for (int i = 0; i < this.points.length; i++) {
            stream.lineTo(this.points[i].x, this.points[i].y);
        }
        super.transferTo(stream, context, length);
    }
}
