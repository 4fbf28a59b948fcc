package com.spire.pdf.packages;

/**
 * A metafile record of function 0x01F0 (DeleteObject): it frees the slot, in the object table, of
 * the pen, brush, font or region whose index is its one 16-bit operand.
 */
public final class IndexedOperand extends RecordBase3 {

    public IndexedOperand() {
    }

    public IndexedOperand(int index) {
        super(index);
    }

    @Override
    public int getLength() {
        return 496;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int offset) throws ParseException4 {
        // The slot's pending shape is cleared first, and only then does the base class handle the
        // record.
        canvas.clearPendingShape(index);
        super.transferTo(canvas, image, offset);
    }
}
