package com.spire.pdf.packages;

/**
 * Record with type code 402 (0x0192): its body is a point, in 16-bit words, that becomes the
 * brush origin, as the path builder's point instruction sets it (VectorCanvas.setRange).
 */
public final class RecordReserved402 extends PointRecord2 {

    public RecordReserved402(int x, int y) {
        super(x, y);
    }

    @Override
    public int getLength() {
        // 402 is the record's type code, 0x0192, not a length.
        return 402;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext context, int index) throws ParseException4 {
        canvas.writePoint(point.x, point.y);
        super.transferTo(canvas, context, index);
    }
}
