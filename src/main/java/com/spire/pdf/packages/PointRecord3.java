/*
 * A point record of fixed length 0x020d that sets the canvas location to its point before the base
 * transfer runs.
 */
package com.spire.pdf.packages;

import java.awt.Point;

public final class PointRecord3 extends PointRecord2 {
    @Override
    public int getLength() {
        return 0x020d;
    }

    /**
     * Stores the point in the inherited field that transferTo hands to the canvas.
     */
    public PointRecord3(int x, int y) {
        point = new Point(x, y);
    }

    public PointRecord3() {
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext context, int remainingBytes) throws ParseException4 {
        canvas.setLocation(this.point);
        super.transferTo(canvas, context, remainingBytes);
    }
}
