package com.spire.pdf.packages;

/**
 * The parameters of brainpoolP512t1 (EncodingRegistry).
 */
public final class SprACaClosure1 extends BrainpoolCurveHandler {

    public SprACaClosure1() {
        super(OtherHashOids.ahx85Oid);
    }
}
