package com.spire.pdf.packages;

/**
 * The metafile record EMR_POLYBEZIER (type 2): cubic Bezier curves through 32-bit points,
 * neither using nor moving the current position.
 */
public final class EmfPolyBezier extends EmfIntPoints {
    @Override
    public int getKind() {
        return 2;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // The points are handed over whole, with no loop per curve. The current position is left
        // alone.
        stream.appendCurves(this.points);
        super.transferTo(stream, context, length);
    }
}
