package com.spire.pdf.packages;

/**
 * A metafile record of function 0x0107 (SetStretchBltMode): its one 16-bit operand is how bitmaps
 * are stretched or shrunk (1 and 2 combine the dropped rows' bits, 3 deletes them, 4 averages).
 */
public final class RecordSetPolyFillMode extends ShortField {

    public RecordSetPolyFillMode() {
    }

    public RecordSetPolyFillMode(short mode) {
        // The mode is stored as given; nothing checks it against the values 1 to 4.
        this.encodedValue = mode;
    }

    @Override
    public int getLength() {
        // 263 is 0x0107, the function number this record is identified by.
        return 263;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
        // The operand goes to the canvas before the base class handles the record.
        canvas.setBlendMode(encodedValue);
        super.transferTo(canvas, image, index);
    }
}
