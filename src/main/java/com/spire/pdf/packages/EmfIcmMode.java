package com.spire.pdf.packages;

/**
 * The metafile record EMR_SETICMMODE (type 98): turns colour management on or off. The player
 * draws in sRGB throughout, so the value is only kept.
 */
public final class EmfIcmMode extends IntegerValue2 {
    @Override
    public int getKind() {
        return 98;
    }
}
