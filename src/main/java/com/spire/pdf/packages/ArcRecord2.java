package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;

/**
 * A metafile record of function 0x0817 (Arc): it draws, with the selected pen, the open arc of the
 * ellipse inscribed in its rectangle between the radials through its start and end points.
 */
public final class ArcRecord2 extends ShapeBase {

    public ArcRecord2() {
    }

    public ArcRecord2(Rectangle bounds, Point startPoint, Point endPoint) {
        super(bounds, startPoint, endPoint);
    }

    @Override
    public int getShapeType() {
        // 2071 is 0x0817, the Arc function number.
        return 2071;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
        // a metafile has no arc direction record: arcs run counter-clockwise
        canvas.drawShape(createArc(1, Arc2D.OPEN));
        // Runs after the arc is drawn.
        super.transferTo(canvas, image, index);
    }
}
