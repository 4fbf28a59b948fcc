package com.spire.pdf.packages;

/**
 * The parameters of brainpoolP224r1 (EncodingRegistry).
 */
public final class SprACaClosure9 extends BrainpoolCurveHandler {

    public SprACaClosure9() {
        super(OtherHashOids.identityOid);
    }
}
