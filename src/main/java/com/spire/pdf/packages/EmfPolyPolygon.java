package com.spire.pdf.packages;

/**
 * The metafile record EMR_POLYPOLYGON (type 8): several closed polygons of 32-bit points, filled
 * together with the current fill mode and outlined.
 */
public final class EmfPolyPolygon extends EmfIntPointGroups {
    @Override
    public int getKind() {
        return 8;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        stream.drawPaths(this.pointGroups);
        super.transferTo(stream, context, length);
    }
}
