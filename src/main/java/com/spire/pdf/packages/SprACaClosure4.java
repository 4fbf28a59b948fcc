package com.spire.pdf.packages;

/**
 * The parameters of brainpoolP192t1 (EncodingRegistry).
 */
public final class SprACaClosure4 extends BrainpoolCurveHandler {

    public SprACaClosure4() {
        super(OtherHashOids.predictorOid);
    }
}
