package com.spire.pdf.packages;

/**
 * The parameters of brainpoolP320r1 (EncodingRegistry).
 */
public final class SprACaClosure14 extends BrainpoolCurveHandler {

    public SprACaClosure14() {
        super(OtherHashOids.lzwOid);
    }
}
