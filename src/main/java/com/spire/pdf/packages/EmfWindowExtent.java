package com.spire.pdf.packages;

/**
 * The metafile record EMR_SETWINDOWEXTEX (type 9): the size, in logical units, of the window
 * that maps onto the viewport.
 */
public final class EmfWindowExtent extends ImageSizeCodec {
    @Override
    public int getKind() {
        return 9;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        stream.setBoundsSize(this.size.width, this.size.height);
        super.transferTo(stream, context, length);
    }
}
