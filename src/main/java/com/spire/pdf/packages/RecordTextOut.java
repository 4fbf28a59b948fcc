package com.spire.pdf.packages;

/**
 * A metafile record of function 0x0410 (ScaleWindowExt): the window's extent is scaled by the
 * ratios of its x and y numerators and denominators.
 */
public final class RecordTextOut extends RecordBase2 {

    public RecordTextOut() {
    }

    public RecordTextOut(short xNumerator, short xDenominator, short yNumerator, short yDenominator) {
        super(xNumerator, xDenominator, yNumerator, yDenominator);
    }

    @Override
    public int getLength() {
        // 1040 is 0x0410, the function number this record is identified by.
        return 1040;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
        // By ScaleWindowExt, an x extent of 1000 with numerator 3 and denominator 2 becomes 1500.
        canvas.scaleBounds(xNumerator, xDenominator, yNumerator, yDenominator);
        super.transferTo(canvas, image, index);
    }
}
