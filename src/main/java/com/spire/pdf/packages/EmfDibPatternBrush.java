package com.spire.pdf.packages;

/**
 * The metafile record EMR_CREATEDIBPATTERNBRUSHPT (type 94): puts a brush that tiles a
 * device-independent bitmap into the object table.
 */
public final class EmfDibPatternBrush extends DibRecord {
    public EmfDibPatternBrush() {
    }

    /**
     * The record that puts a brush tiling the image's bitmap at the object-table index; the
     * bitmap's colours are RGB values (DIB_RGB_COLORS).
     */
    public EmfDibPatternBrush(ImageObject2 image, int index) {
        // The object-table index is kept in dataOffset, dataLength starts at 0, and the bitmap
        // goes in cipherParams.
        this.dataOffset = index;
        this.dataLength = 0;
        this.cipherParams = image.image;
    }

    @Override
    public int getKind() {
        return 94;
    }
}
