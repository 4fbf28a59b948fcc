package com.spire.pdf.packages;

/**
 * The metafile record EMR_POLYBEZIER16 (type 85): cubic Bezier curves through 16-bit points.
 */
public final class EmfPolyBezier16 extends PointArrayRecord {
    @Override
    public int getKind() {
        return 85;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // This is the same drawing as EmfPolyBezier; only the 16-bit point storage differs.
        stream.appendCurves(this.points);
        super.transferTo(stream, context, length);
    }
}
