/*
 * Arc shape record that, when transferred, builds a pie-closed arc from its bounds and points,
 * draws it on the encoder stream, fills it when the stream is in fill mode, then lets the base
 * class finish the transfer.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;

public final class PdfArcShape extends ShapeBase {

    public PdfArcShape() {
    }

    @Override
    public int getShapeType() {
        // Fixed type code identifying this shape kind.
        return 2074;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext ctx, int color) throws ParseException4{
        // a metafile has no arc direction record: arcs run counter-clockwise (AD_COUNTERCLOCKWISE, 1)
        Arc2D.Float arc = createArc(1, Arc2D.PIE);
        stream.drawShape(arc);
        if(stream.isFilled()) stream.fillShape(arc);
        super.transferTo(stream, ctx, color);
    }

    public PdfArcShape(Rectangle bounds, Point formulaPoint, Point r) {
        super(bounds, formulaPoint, r);
    }
}
