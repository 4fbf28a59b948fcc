package com.spire.pdf.packages;

/**
 * The parameters of brainpoolP224t1 (EncodingRegistry).
 */
public final class SprACaClosure11 extends BrainpoolCurveHandler {

    public SprACaClosure11() {
        super(OtherHashOids.jbig2Oid);
    }
}
