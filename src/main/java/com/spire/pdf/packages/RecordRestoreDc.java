package com.spire.pdf.packages;

import java.awt.Shape;

/**
 * A metafile record of function 0x012A (InvertRegion): it inverts the colors of the page inside
 * the region whose index in the object table is its one 16-bit operand.
 */
public final class RecordRestoreDc extends RecordBase3 {

    public RecordRestoreDc() {
    }

    public RecordRestoreDc(int index) {
        super(index);
    }

    @Override
    public int getLength() {
        // 298 is function 0x012A in decimal, not a length.
        return 298;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int offset) throws ParseException4 {
        Object region = canvas.getPendingShape(index);
        // An index that names no shape draws nothing, but the base transfer still runs.
        if (region instanceof Shape) {
            canvas.drawWithComposite(EncoderStream.compositeInvertDest, (Shape) region);
        }
        super.transferTo(canvas, image, offset);
    }
}
