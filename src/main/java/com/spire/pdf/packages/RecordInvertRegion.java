package com.spire.pdf.packages;

/**
 * A metafile record of function 0x0108 (SetTextCharExtra): its one 16-bit operand is the extra
 * space added after each character of text.
 */
public final class RecordInvertRegion extends ShortField {

    public RecordInvertRegion() {
    }

    public RecordInvertRegion(short charExtra) {
        this.encodedValue = charExtra;
    }

    @Override
    public int getLength() {
        return 264;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
        canvas.setCompositeRule(encodedValue);
        super.transferTo(canvas, image, index);
    }
}
