package com.spire.pdf.packages;

/**
 * The parameters of brainpoolP512r1 (EncodingRegistry).
 */
public final class SprACaClosure10 extends BrainpoolCurveHandler {

    public SprACaClosure10() {
        super(OtherHashOids.runLengthOid);
    }
}
