package com.spire.pdf.packages;

/**
 * The metafile record EMR_SETSTRETCHBLTMODE (type 21): how bitmaps are shrunk. Java2D scales
 * images itself, so the value is only kept.
 */
public final class EmfStretchMode extends IntegerValue2 {
    /**
     * No transferTo override exists here, so the mode changes nothing that is drawn.
     */
    @Override
    public int getKind() {
        return 21;
    }
}
