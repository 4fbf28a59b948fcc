package com.spire.pdf.packages;

/**
 * The metafile record EMR_POLYBEZIERTO (type 5): cubic Bezier curves from the current position,
 * three 32-bit points for each curve; the last point becomes the current position.
 */
public final class EmfPolyBezierTo extends EmfIntPoints {
    @Override
    public int getKind() {
        return 5;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        for (int i = 0; i + 2 < this.points.length; i += 3) {
            stream.curveTo(this.points[i].x, this.points[i].y, this.points[i + 1].x, this.points[i + 1].y,
                    this.points[i + 2].x, this.points[i + 2].y);
        }
        super.transferTo(stream, context, length);
    }
}
