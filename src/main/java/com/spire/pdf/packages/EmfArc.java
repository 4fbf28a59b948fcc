package com.spire.pdf.packages;

import java.awt.geom.Arc2D;

/**
 * The metafile record EMR_ARC (type 45): an elliptical arc between two radials, drawn with the pen;
 * it neither uses nor moves the current position.
 */
public final class EmfArc extends ArcRecord {
    @Override
    public int getKind() {
        return 45;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // OPEN adds no chord or radius lines, and the arc is stroked with drawShape rather than
        // added to a path.
        Arc2D.Float arc = createArc(stream.state.arcDirection, Arc2D.OPEN);
        stream.drawShape(arc);
        super.transferTo(stream, context, length);
    }
}
