package com.spire.pdf.packages;

/**
 * The metafile record EMR_SELECTCLIPPATH (type 67): combines the current path with the clipping
 * region by the given mode (RGN_AND 1 ... RGN_COPY 5) and discards the path.
 */
public final class EmfSelectClipPath extends IntegerValue2 {
    @Override
    public int getKind() {
        return 67;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        stream.flushClip(this.value);
        super.transferTo(stream, context, length);
    }
}
