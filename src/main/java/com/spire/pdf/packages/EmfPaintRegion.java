package com.spire.pdf.packages;

/**
 * The metafile record EMR_PAINTRGN (type 74): fills a region with the selected brush.
 */
public final class EmfPaintRegion extends BoundedRecord {
    @Override
    public int getKind() {
        return 74;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // Only the fill is drawn, with no outline, and nothing at all when the brush does not
        // fill.
        if (stream.isFilled()) {
            stream.fillShape(this.body.toShape());
        }
        super.transferTo(stream, context, length);
    }
}
