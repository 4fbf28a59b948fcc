package com.spire.pdf.packages;

/**
 * The metafile record EMR_STROKEANDFILLPATH (type 63): fills the current path with the brush,
 * outlines it with the pen, and discards it.
 */
public final class EmfStrokeFillPath extends EmfBoundsOnly {
    @Override
    public int getKind() {
        return 63;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // Any open path bracket is closed first, so that fill and stroke both act on the finished
        // path.
        stream.closePathIfInPath();
        // Fill comes before stroke so the pen's outline stays on top.
        stream.fillUserPath();
        stream.strokeUserPath();
        // The path is discarded, so the next path starts empty.
        stream.resetPath();
        super.transferTo(stream, context, length);
    }
}
