package com.spire.pdf.packages;

/**
 * The colour changes to make when an image is redrawn: a colour matrix, a gamma value, colour
 * maps (old colour to new colour), a remap table and a chroma-key range whose colours become
 * transparent. PdfBitmap2 turns it into the native ImageAttributes that the graphics draw with.
 */
public class ImageAttributes2 {
    private ColorMatrix colorMatrix;
    /**
     * A gamma of 1 leaves the colours unchanged.
     */
    private float gamma = 1.0f;
    private Labels[] colorMaps = new Labels[0];
    private ColorMatrix remapTable = new ColorMatrix();
    private ColorRange chromaKey;

    public boolean hasColorMatrix() {
        return colorMatrix != null;
    }

    public ColorMatrix getColorMatrix() {
        return colorMatrix;
    }

    public void setColorMatrix(ColorMatrix value) {
        colorMatrix = value;
    }

    public float getGamma() {
        return gamma;
    }

    public void setGamma(float value) {
        gamma = value;
    }

    public Labels[] getColorMaps() {
        // This returns the array itself, so changing its elements changes this object.
        return colorMaps;
    }

    public void setColorMaps(Labels[] value) {
        // Null becomes an empty array, so getColorMaps never returns null.
        colorMaps = value == null ? new Labels[0] : value;
    }

    public ColorMatrix getRemapTable() {
        return remapTable;
    }

    public void setRemapTable(ColorMatrix value) {
        // Null becomes a new matrix, so getRemapTable never returns null. The colour matrix and
        // chroma key may still be null.
        remapTable = value == null ? new ColorMatrix() : value;
    }

    public ColorRange getChromaKey() {
        return chromaKey;
    }

    public void setChromaKey(ColorRange value) {
        chromaKey = value;
    }
}
