/*
 * Instruction of kind 13 that carries one point: transferTo writes the point's x and y to the
 * encoder, then lets the base class continue the transfer.
 */
package com.spire.pdf.packages;

import java.awt.Point;

public final class PointInstruction extends PdfInstruction {

    public PointInstruction(Point point) {
        this.location = point;
    }

    @Override
    public int getKind() {
        return 13;
    }

    public PointInstruction() {
    }

    @Override
    public void transferTo(EncoderStream graphics, EncodingContext page, int level) throws ParseException4 {
        graphics.writePoint(location.x, location.y);
        super.transferTo(graphics, page, level);
    }

}
