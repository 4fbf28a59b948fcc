package com.spire.pdf.packages;

/**
 * The parameters of brainpoolP320t1 (EncodingRegistry).
 */
public final class SprACaClosure2 extends BrainpoolCurveHandler {

    public SprACaClosure2() {
        super(OtherHashOids.dctOid);
    }
}
