package com.spire.pdf.packages;

/**
 * The metafile record EMR_POLYPOLYGON16 (type 91): several closed polygons of 16-bit points.
 */
public final class EmfPolyPolygon16 extends PointGroupRecord {
    @Override
    public int getKind() {
        return 91;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        stream.drawPaths(this.pointGroups);
        super.transferTo(stream, context, length);
    }
}
