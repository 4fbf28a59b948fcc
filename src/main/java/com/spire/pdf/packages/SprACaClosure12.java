package com.spire.pdf.packages;

/**
 * The parameters of brainpoolP384r1 (EncodingRegistry).
 */
public final class SprACaClosure12 extends BrainpoolCurveHandler {

    public SprACaClosure12() {
        super(OtherHashOids.asciiHexOid);
    }
}
