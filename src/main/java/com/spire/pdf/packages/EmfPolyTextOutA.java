package com.spire.pdf.packages;

/**
 * The metafile record EMR_POLYTEXTOUTA (type 96): several strings of 8-bit characters, each with
 * its own reference point, options and spacing.
 */
public final class EmfPolyTextOutA extends ImageRecord {
    @Override
    public int getKind() {
        return 96;
    }

    @Override
    public boolean isLongFormat() {
        return false;
    }
}
