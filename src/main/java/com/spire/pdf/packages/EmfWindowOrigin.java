package com.spire.pdf.packages;

/**
 * The metafile record EMR_SETWINDOWORGEX (type 10): the logical point the window origin maps to.
 */
public final class EmfWindowOrigin extends PdfInstruction {
    @Override
    public int getKind() {
        return 10;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        stream.setBoundsLocation(this.location);
        super.transferTo(stream, context, length);
    }
}
