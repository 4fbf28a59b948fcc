package com.spire.pdf.packages;

/**
 * The colour settings ImageAttributes keeps for one adjust type: the colour matrix and its flags
 * (0 adjusts every colour, 1 skips grays, 2 uses the gray matrix for grays), the gray matrix, the
 * colour-key range (colours within it are drawn transparent) and the colour maps.
 */
public class ColorAdjustSettings {
    public ColorMatrix2 colorMatrix;
    /**
     * Only 0, 1 or 2, as the class comment says; grayMatrix matters for 2.
     */
    public int matrixFlags;
    public ColorMatrix2 grayMatrix;
    /**
     * Together with colorKeyHigh, this bounds the transparent range.
     */
    public ArgbColor colorKeyLow;
    public ArgbColor colorKeyHigh;
    public ColorStop[] colorMaps;
}
