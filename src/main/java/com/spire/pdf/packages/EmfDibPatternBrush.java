package com.spire.pdf.packages;

/**
 * The metafile record EMR_CREATEDIBPATTERNBRUSHPT (type 94): puts a brush that tiles a
 * device-independent bitmap into the object table.
 */
public final class EmfDibPatternBrush extends DibRecord {
    @Override
    public int getKind() {
        return 94;
    }
}
