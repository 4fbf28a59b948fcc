package com.spire.pdf.packages;

/**
 * The metafile record EMR_SETROP2 (type 20): the binary raster operation (R2_BLACK 1 ...
 * R2_WHITE 16) that pens and brushes combine with the page by.
 */
public final class EmfRop2 extends IntegerValue2 {
    /**
     * The reader fills the value from the record's data.
     */
    public EmfRop2() {
    }

    /** The record that sets the raster operation. */
    public EmfRop2(int rop) {
        // R2 codes run from 1 to 16; the value is stored unchecked.
        this.value = rop;
    }

    @Override
    public int getKind() {
        return 20;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        stream.setLineCap(this.value);
        super.transferTo(stream, context, length);
    }
}
