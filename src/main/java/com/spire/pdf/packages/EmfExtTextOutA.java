package com.spire.pdf.packages;

/**
 * The metafile record EMR_EXTTEXTOUTA (type 83): one string of 8-bit characters.
 */
public final class EmfExtTextOutA extends DrawParamsBase {
    @Override
    public int getKind() {
        return 83;
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
