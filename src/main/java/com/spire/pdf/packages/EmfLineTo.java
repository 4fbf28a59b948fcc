package com.spire.pdf.packages;

/**
 * The metafile record EMR_LINETO (type 54): a line from the current position to the point, which
 * becomes the current position.
 */
public final class EmfLineTo extends PointRecord4 {
    @Override
    public int getKind() {
        return 54;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // The current position is tracked by the stream, so consecutive line records join end to
        // end.
        stream.lineTo(this.point.x, this.point.y);
        super.transferTo(stream, context, length);
    }
}
