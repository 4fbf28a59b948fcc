package com.spire.pdf.packages;

/**
 * The metafile record EMR_INVERTRGN (type 73): inverts the colours of the page inside a region.
 */
public final class EmfInvertRegion extends BoundedRecord {
    @Override
    public int getKind() {
        return 73;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // The region goes through the inverting composite instead of being filled, so no brush or
        // pen is used.
        stream.drawWithComposite(EncoderStream.compositeInvertDest, this.body.toShape());
        super.transferTo(stream, context, length);
    }
}
