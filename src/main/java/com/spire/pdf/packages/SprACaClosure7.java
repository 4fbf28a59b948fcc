package com.spire.pdf.packages;

/**
 * The parameters of brainpoolP256r1 (EncodingRegistry).
 */
public final class SprACaClosure7 extends BrainpoolCurveHandler {

    public SprACaClosure7() {
        super(OtherHashOids.flateOid);
    }
}
