/*
 * Maps an ARGB color to the index of the nearest palette entry by squared distance over red,
 * green, blue and alpha, memoizing each answer so repeated colors skip the scan.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class PaletteIndexer extends ColorPalette3 {

    private final int[] palette;
    private final Map<Integer, Integer> cache = new HashMap<>();

    private int nearestColorIndex(int rgb) {
        int a = (rgb >> 24) & 0xff;
        int r = (rgb >> 16) & 0xff;
        int g = (rgb >>  8) & 0xff;
        int b =  rgb & 0xff;

        int bestIdx = 0;
        int bestDist = Integer.MAX_VALUE;
        // An exact match returns at once; an empty palette leaves the result at index 0.
        for (int i = 0, len = palette.length; i < len; i++) {
            int color = palette[i];
            if (color == rgb)
                return i;
            int diffR = ((color >> 16) & 0xff) - r;
            int dist = diffR * diffR;
            // Channels are summed one at a time, and an entry is dropped once its partial sum
            // reaches the best distance, so ties keep the earlier index.
            if (dist >= bestDist)
                continue;
            int diffG = ((color >> 8) & 0xff) - g;
            int diffB = (color & 0xff) - b;
            if ((dist += diffG * diffG) >= bestDist || (dist += diffB * diffB) >= bestDist)
                continue;
            int diffA = (color >>> 24) - a;
            if ((dist += diffA * diffA) >= bestDist)
                continue;
            bestIdx = i;
            bestDist = dist;
        }
        return bestIdx;
    }

    public PaletteIndexer (int[] palette) {
        super(palette);
        this.palette = palette;
    }

    @Override
    public int colorIndex (int rgb) {
        // The cache has no size bound and keeps one entry per distinct color seen.
        Integer index = this.cache.get(rgb);
        if (index == null) {
            index = Integer.valueOf(this.nearestColorIndex(rgb));
            this.cache.put(rgb, index);
        }

        return index.intValue();
    }
}
