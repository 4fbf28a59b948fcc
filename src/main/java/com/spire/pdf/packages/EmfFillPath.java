package com.spire.pdf.packages;

/**
 * The metafile record EMR_FILLPATH (type 62): fills the current path with the brush and discards
 * it.
 */
public final class EmfFillPath extends EmfBoundsOnly {
    @Override
    public int getKind() {
        return 62;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        stream.closePathIfInPath();
        stream.fillUserPath();
        stream.resetPath();
        super.transferTo(stream, context, length);
    }
}
