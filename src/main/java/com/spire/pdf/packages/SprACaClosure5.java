package com.spire.pdf.packages;

/**
 * The parameters of brainpoolP160r1 (EncodingRegistry).
 */
public final class SprACaClosure5 extends BrainpoolCurveHandler {

    public SprACaClosure5() {
        super(OtherHashOids.defaultFilterOid);
    }
}
