package com.spire.pdf.packages;

import java.awt.Rectangle;

/**
 * A metafile record of function 0x0416 (IntersectClipRect): the clip becomes its intersection with
 * the record's rectangle.
 */
public final class ExecutableOperator extends ShapeBase {
    /** The region combination of the clip with the rectangle: RGN_AND. */
    private static final int RGN_AND = 1;

    public ExecutableOperator() {
    }

    public ExecutableOperator(Rectangle bounds) {
        super(bounds);
    }

    @Override
    public int getShapeType() {
        // 1046 is 0x0416, the record's function number.
        return 1046;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
        // RGN_AND keeps only the area inside both the current clip and bounds.
        canvas.combineClip(bounds, RGN_AND);
        super.transferTo(canvas, image, index);
    }
}
