package com.spire.pdf.packages;

/**
 * The metafile record EMR_CLOSEFIGURE (type 61): closes the open figure of the current path.
 */
public final class EmfCloseFigure extends AbstractWriter {
    @Override
    public int getKind() {
        return 61;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // Unlike EMR_FILLPATH, this record does not reset the path, so later records still extend
        // it.
        stream.closePathIfInPath();
        super.transferTo(stream, context, length);
    }
}
