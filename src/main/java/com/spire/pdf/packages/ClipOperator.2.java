package com.spire.pdf.packages;

/**
 * Normal clip operator
 */

public final class ClipOperator extends ClipOperatorBase
{

    /**
     Gets the operator code.
     @return the operator code
     */
    @Override
    public int getOperatorCode()
    {
        return 1046;
    }


    /**
     Executes the clip operator.
     @param stream The writer stream.
     @param clipState The clip state that this operation is part of.
     @param target The target.
    */
    @Override
    public void execute(EncoderStream stream, ClippingState clipState, int target) throws EncodingException
    {
        stream.writeOperand(this.operand, 1);
        super.execute(stream, clipState, target);
    }
}
