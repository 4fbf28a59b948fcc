package com.spire.pdf.packages;

/**
 * A metafile record of function 0x0106 (SetPolyFillMode): its one 16-bit operand is the fill rule
 * of polygons, 1 for alternate (even-odd) and 2 for winding (non-zero).
 */
public final class RecordSetRelabs extends ShortField {

    public RecordSetRelabs() {
    }

    public RecordSetRelabs(short mode) {
        // Stored as given; values other than 1 and 2 are not rejected here.
        this.encodedValue = mode;
    }

    @Override
    public int getLength() {
        // 262 is 0x0106, the function number this record is identified by.
        return 262;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int offset) throws ParseException4 {
        // The canvas is set before the base class handles the record.
        canvas.setFillRule(encodedValue);
        super.transferTo(canvas, image, offset);
    }
}
