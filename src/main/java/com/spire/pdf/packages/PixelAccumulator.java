package com.spire.pdf.packages;

/**
 * Collects the pixels of an image written to it a band at a time; close hands what was
 * collected on, and dispose frees what was not handed on.
 */
public abstract class PixelAccumulator extends DisposableResource {
    /**
     * Takes a band of 32-bit ARGB pixels, row by row, for the given area and the two corner
     * positions that bound it.
     */
    public abstract void writePixels(int[] pixels, Rect layout, BlockOptions start, BlockOptions end);

    /** Hands the collected pixels on; the default has nothing to hand. */
    public void close() {
    }
}
