package com.spire.pdf.packages;

/**
 * A fixed palette of ARGB colors that maps a color to the index of a palette entry.
 */
public abstract class ColorPalette3 {
    private final int[] colors;

    /**
     * The array is kept as given, so later changes to it change the palette.
     */
    public ColorPalette3(int[] colors) {
        this.colors = colors;
    }

    public abstract int colorIndex(int rgb);
}
