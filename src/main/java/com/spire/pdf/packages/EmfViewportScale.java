/*
 * Handles the viewport-extent scale record: it passes the two numerator and denominator pairs held
 * by the base class to scaleClipBounds, then runs the base transfer.
 */
package com.spire.pdf.packages;

/**
 * The metafile record EMR_SCALEVIEWPORTEXTEX (type 31): scales the viewport extent.
 */
public final class EmfViewportScale extends EmfExtentScale {
    @Override
    public int getKind() {
        return 31;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        stream.scaleClipBounds(this.xNum, this.xDenom, this.yNum, this.yDenom);
        super.transferTo(stream, context, length);
    }
}
