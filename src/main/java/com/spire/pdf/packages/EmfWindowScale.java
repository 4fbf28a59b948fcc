/*
 * Handles the window-extent scale record: it passes the two numerator and denominator pairs held
 * by the base class to scaleBounds, then runs the base transfer.
 */
package com.spire.pdf.packages;

/**
 * The metafile record EMR_SCALEWINDOWEXTEX (type 32): scales the window extent.
 */
public final class EmfWindowScale extends EmfExtentScale {
    @Override
    public int getKind() {
        return 32;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        stream.scaleBounds(this.xNum, this.xDenom, this.yNum, this.yDenom);
        super.transferTo(stream, context, length);
    }
}
