package com.spire.pdf.packages;

import java.awt.geom.Arc2D;

/**
 * The metafile record EMR_CHORD (type 46): the region cut from the ellipse inscribed in the box by
 * the line between the radials' end points, filled with the brush and outlined with the pen.
 */

public final class ClipArcOperator extends ArcRecord
{

    /**
     Gets the record type.
     @return the record type
    */
    @Override
    public int getKind()
    {
        return 46;
    }

    /**
     Plays the chord: the interior first, then the outline over it.
     @param stream The encoder stream.
     @param context The metafile being played.
     @param arcTarget The record's length.
    */
    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int arcTarget) throws EncodingException
    {
        // the player keeps no arc direction: arcs go counter-clockwise (AD_COUNTERCLOCKWISE, 1)
        Arc2D.Float arc = createArc(1, Arc2D.CHORD);
        if (stream.isFilled())
            stream.fillShape(arc);
        stream.drawShape(arc);
        super.transferTo(stream, context, arcTarget);
    }
}
