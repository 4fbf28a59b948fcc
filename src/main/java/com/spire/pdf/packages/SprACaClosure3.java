package com.spire.pdf.packages;

/**
 * The parameters of brainpoolP192r1 (EncodingRegistry).
 */
public final class SprACaClosure3 extends BrainpoolCurveHandler {

    public SprACaClosure3() {
        super(OtherHashOids.asciiOid);
    }
}
