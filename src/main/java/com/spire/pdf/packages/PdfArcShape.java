package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;

public final class PdfArcShape extends BaseShape {

    public PdfArcShape() {
    }

    @Override
    public int getLength() {
        return 2074;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext ctx, int color) throws ParseException4{
        // a metafile has no arc direction record: arcs run counter-clockwise
        Arc2D.Float arc = createArc(1, Arc2D.PIE);
        // the interior first, then the outline over it
        if(stream.isFilled()) stream.fillShape(arc);
        stream.drawShape(arc);
        super.transferTo(stream, ctx, color);
    }

    public PdfArcShape(Rectangle bounds, Point formulaPoint, Point r) {
        super(bounds, formulaPoint, r);
    }
}
