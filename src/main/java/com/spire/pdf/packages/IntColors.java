package com.spire.pdf.packages;

/**
 * A colour palette: its entries as packed ARGB values, and whether their alpha is used.
 */
public class IntColors {
    private final int[] colors;
    private final boolean hasAlpha;

    public IntColors(int[] colors) {
        this(colors, false);
    }

    public IntColors(int[] colors, boolean hasAlpha) {
        if (colors == null) {
            throw new NullArgumentException("colors");
        }
        this.colors = colors;
        this.hasAlpha = hasAlpha;
    }

    /** The number of entries. */
    public int getSize() {
        return colors.length;
    }

    public int[] getColors() {
        return colors;
    }

    public int getColor(int index) {
        return colors[index];
    }

    public boolean hasAlpha() {
        return hasAlpha;
    }
}
