package com.spire.pdf.packages;

import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;

/**
 * The metafile record EMR_ARCTO (type 55): a line from the current position to the start of an
 * elliptical arc, then the arc; its end becomes the current position.
 */
public final class EmfArcTo extends ArcRecord {
    @Override
    public int getKind() {
        return 55;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        Arc2D.Float arc = createArc(stream.state.arcDirection, Arc2D.OPEN);
        GeneralPath path = new GeneralPath();
        // The path must start at the current point so that the connected append below draws the
        // line to the arc's start.
        path.moveTo(stream.currentPoint.x, stream.currentPoint.y);
        path.append(arc, true);
        stream.appendPath(path);
        super.transferTo(stream, context, length);
    }
}
