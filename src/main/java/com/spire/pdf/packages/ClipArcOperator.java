package com.spire.pdf.packages;

import java.awt.geom.Arc2D;

/**
 * Arc clip operator
 */

public final class ClipArcOperator extends Operator
{

    /**
     Gets the operator code.
     @return the operator code
    */
    @Override
    public int getOperatorCode()
    {
        return 46;
    }

    /**
     Executes the arc clip operator.
     @param stream The encoder stream.
     @param clipState The clip state that this operation is part of.
     @param arcTarget The arc target.
    */
    @Override
    public void execute(EncoderStream stream, ClippingState clipState, int arcTarget) throws EncodingException
    {
        Arc2D.Float arc = createArc(stream.csi.width, 1);
        stream.clip(arc);
        if (stream.isFilled())
            stream.fill(arc);
        super.execute(stream, clipState, arcTarget);
    }
}
