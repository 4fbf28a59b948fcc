package com.spire.pdf.packages;

/**
 * The metafile record EMR_BEGINPATH (type 59): starts a path; drawing records add to it until
 * EMR_ENDPATH.
 */
public final class EmfBeginPath extends AbstractWriter {
    @Override
    public int getKind() {
        return 59;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        stream.beginPath();
        super.transferTo(stream, context, length);
    }
}
