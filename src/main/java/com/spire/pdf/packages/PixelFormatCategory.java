package com.spire.pdf.packages;

/**
 * The kinds of pixel data a bitmap is written as: one bit a pixel, palette indices, or 32-bit ARGB.
 */
public enum PixelFormatCategory {
    ONE_BIT,
    /**
     * The pixel values are indices into a palette, not colours.
     */
    INDEXED,
    ARGB
}
