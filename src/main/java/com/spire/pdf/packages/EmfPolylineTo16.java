package com.spire.pdf.packages;

/**
 * The metafile record EMR_POLYLINETO16 (type 89): lines from the current position through
 * 16-bit points.
 */
public final class EmfPolylineTo16 extends PointArrayRecord {
    @Override
    public int getKind() {
        return 89;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        for (int i = 0; i < this.points.length; i++) {
            stream.lineTo(this.points[i].x, this.points[i].y);
        }
        super.transferTo(stream, context, length);
    }
}
