package com.spire.pdf.packages;

/**
 * A metafile record of function 0x0104 (SetROP2): its one 16-bit operand is the binary raster
 * operation (from 1, black, to 16, white; 13 copies the pen) that combines what is drawn with what
 * is on the page.
 */
public final class Record260 extends ShortField {

    public Record260() {
    }

    public Record260(short mode) {
        this.encodedValue = mode;
    }

    @Override
    public int getLength() {
        // This is the record's function number, 0x0104 in decimal, not a byte length.
        return 260;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int offset) throws ParseException4 {
        canvas.setLineCap(encodedValue);
        super.transferTo(canvas, image, offset);
    }
}
