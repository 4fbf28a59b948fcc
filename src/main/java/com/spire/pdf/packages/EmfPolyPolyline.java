package com.spire.pdf.packages;

/**
 * The metafile record EMR_POLYPOLYLINE (type 7): several polylines of 32-bit points.
 */
public final class EmfPolyPolyline extends EmfIntPointGroups {
    @Override
    public int getKind() {
        return 7;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        stream.strokePolylines(this.pointGroups);
        super.transferTo(stream, context, length);
    }
}
