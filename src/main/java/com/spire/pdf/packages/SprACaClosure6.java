package com.spire.pdf.packages;

/**
 * The parameters of brainpoolP160t1 (EncodingRegistry).
 */
public final class SprACaClosure6 extends BrainpoolCurveHandler {

    public SprACaClosure6() {
        super(OtherHashOids.passthroughOid);
    }
}
