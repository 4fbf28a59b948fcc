package com.spire.pdf.packages;

/**
 * The metafile record EMR_CREATEMONOBRUSH (type 93): puts a brush that tiles a monochrome bitmap
 * into the object table; the bitmap's two colours are those of its colour table.
 */
public final class EmfMonoBrush extends DibRecord {
    @Override
    public int getKind() {
        return 93;
    }
}
