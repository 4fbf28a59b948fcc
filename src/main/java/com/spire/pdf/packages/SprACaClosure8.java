package com.spire.pdf.packages;

/**
 * The parameters of brainpoolP384t1 (EncodingRegistry).
 */
public final class SprACaClosure8 extends BrainpoolCurveHandler {

    public SprACaClosure8() {
        super(OtherHashOids.ccittOid);
    }
}
