package com.spire.pdf.packages;

/**
 * The metafile record EMR_POLYTEXTOUTW (type 97): several strings of 16-bit characters, each with
 * its own reference point, options and spacing.
 */
public final class EmfPolyTextOutW extends ImageRecord {
    @Override
    public int getKind() {
        return 97;
    }

    @Override
    public boolean isLongFormat() {
        return true;
    }
}
