package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;

/**
 * A metafile record of function 0x0418 (Ellipse): it draws the ellipse inscribed in its rectangle,
 * outlined with the selected pen and filled with the selected brush.
 */
public final class EllipseRecord extends ShapeBase {

    public EllipseRecord() {
    }

    public EllipseRecord(Rectangle bounds) {
        super(bounds);
    }

    @Override
    public int getShapeType() {
        // 1048 is 0x0418, the Ellipse function number of the class comment.
        return 1048;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
        Ellipse2D.Float ellipse = new Ellipse2D.Float(bounds.x, bounds.y, bounds.width, bounds.height);
        // Fill comes before stroke so the outline is drawn on top of the fill's edge.
        if (canvas.isFilled()) {
            canvas.fillShape(ellipse);
        }
        if (canvas.isStroked()) {
            canvas.drawShape(ellipse);
        }
        super.transferTo(canvas, image, index);
    }
}
