package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * Maps ARGB colours to the indices of their entries in a palette, remembering the colours it has
 * already mapped so that each distinct colour is looked up in the palette once.
 */
public class PaletteColorMapper {
    private final Palette palette;
    private final HashMap<Integer, Integer> cache = new HashMap<Integer, Integer>();

    public PaletteColorMapper(Palette palette) {
        this.palette = palette;
    }

    public Palette getPalette() {
        return palette;
    }

    /** The palette index of the colour. */
    public int mapColor(int argb) {
        // The cache is never cleared, so palette changes made after a colour's first lookup are
        // not seen for it.
        Integer index = cache.get(argb);
        if (index == null) {
            index = palette.getIndex(argb);
            // The index is stored whatever getIndex returned, so the palette is asked once per
            // distinct colour.
            cache.put(argb, index);
        }
        return index;
    }
}
