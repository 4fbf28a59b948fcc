package com.spire.pdf.packages;

/**
 * The metafile record EMR_EXCLUDECLIPRECT (type 29): takes a logical rectangle out of the
 * clipping region.
 */
public final class EmfExcludeClipRect extends EmfBoundsOnly {
    @Override
    public int getKind() {
        return 29;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // The rectangle is passed as read, without the matrix step that EmfClipOffset applies to
        // its offset.
        stream.applyClip(this.bounds, 4);
        super.transferTo(stream, context, length);
    }
}
