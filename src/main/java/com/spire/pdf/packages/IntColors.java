/*
 * Holds a palette as packed ARGB ints: getEntry splits one into alpha, red, green and blue, and
 * getIndex maps any ARGB colour to the nearest entry by squared channel distance, counting alpha
 * only when the palette is flagged as using it.
 */
package com.spire.pdf.packages;

/**
 * A colour palette: its entries as packed ARGB values, and whether their alpha is used.
 */
public class IntColors implements Palette {
    private final int[] colors;
    private final boolean hasAlpha;

    public IntColors(int[] colors) {
        this(colors, false);
    }

    public IntColors(int[] colors, boolean hasAlpha) {
        // A null array is rejected; the array is kept as given, not copied, so later writes to it
        // change the palette.
        if (colors == null) {
            throw new NullArgumentException("colors");
        }
        this.colors = colors;
        this.hasAlpha = hasAlpha;
    }

    /** The two-entry palette of 1-bit images: black, then white. */
    public static IntColors create() {
        return new IntColors(new int[] {0xFF000000, 0xFFFFFFFF});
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

    public boolean isEmpty() {
        return colors.length == 0;
    }

    public PaletteEntry getEntry(int index) {
        int argb = colors[index];
        // The unsigned shift keeps alpha in 0..255, so 0xFF000000 gives 255 rather than -1.
        return PaletteEntry.create(argb >>> 24, (argb >> 16) & 0xFF, (argb >> 8) & 0xFF, argb & 0xFF);
    }

    public PaletteEntry[] getEntries() {
        PaletteEntry[] entries = new PaletteEntry[colors.length];
        for (int i = 0; i < colors.length; i++) {
            entries[i] = getEntry(i);
        }
        return entries;
    }

    public int indexOf(PaletteEntry entry) {
        return getIndex(entry.getCode());
    }

    /** The index of the entry nearest to the given ARGB color (an exact match first). */
    public int getIndex(int argb) {
        int best = 0;
        // On an empty palette the loop never runs and 0 is returned.
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i < colors.length; i++) {
            int c = colors[i];
            if (c == argb) {
                return i;
            }
            long da = ((c >>> 24) - (argb >>> 24));
            long dr = ((c >> 16) & 0xFF) - ((argb >> 16) & 0xFF);
            long dg = ((c >> 8) & 0xFF) - ((argb >> 8) & 0xFF);
            long db = (c & 0xFF) - (argb & 0xFF);
            // Example: for 0xFF808080 against black and white, black scores 3*128*128 = 49152 and
            // white 3*127*127 = 48387, so white wins.
            long distance = dr * dr + dg * dg + db * db + (hasAlpha ? da * da : 0);
            // Strictly less keeps the earliest of equally near entries.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }
}
