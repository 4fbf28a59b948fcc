package com.spire.pdf.packages;

/**
 * A metafile record of function 0x0127 (RestoreDC): its one 16-bit operand says which saved state
 * to go back to; a negative value -n pops the last n saved states.
 */
public final class RecordExcludeClipRect extends ShortField {

    public RecordExcludeClipRect() {
    }

    public RecordExcludeClipRect(short savedState) {
        this.encodedValue = savedState;
    }

    @Override
    public int getLength() {
        return 295;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
        canvas.restoreState(encodedValue);
        super.transferTo(canvas, image, index);
    }
}
