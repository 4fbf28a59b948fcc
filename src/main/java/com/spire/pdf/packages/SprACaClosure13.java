package com.spire.pdf.packages;

/**
 * The parameters of brainpoolP256t1 (EncodingRegistry).
 */
public final class SprACaClosure13 extends BrainpoolCurveHandler {

    public SprACaClosure13() {
        super(OtherHashOids.nullOid);
    }
}
