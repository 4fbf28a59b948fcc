package com.spire.pdf.packages;

/**
 * The metafile record EMR_SETBKCOLOR (type 25): the background colour, which fills the gaps of
 * styled lines and the cells of opaque text.
 */
public final class EmfBackgroundColor extends ColorValue {
    @Override
    public int getKind() {
        return 25;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // color comes from ColorValue and is handed to the stream before the base handling runs.
        stream.setFillColor(this.color);
        super.transferTo(stream, context, length);
    }
}
