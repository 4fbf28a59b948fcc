package com.spire.pdf.packages;

/**
 * Takes the pixels of an image a region at a time: the region, its 32-bit ARGB values row by
 * row, and the two corner positions that bound them.
 */
public interface LayoutOptions {
    /**
     * Called once for each region; values holds that region's pixels row by row, one int for each
     * pixel.
     */
    void accept(Rect area, int[] values, BlockOptions start, BlockOptions end);
}
