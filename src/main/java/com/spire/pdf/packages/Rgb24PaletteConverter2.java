package com.spire.pdf.packages;

/**
 * Converts palette indices (1 to 8 bits) to 24-bit R,G,B pixels.
 */
public class Rgb24PaletteConverter2 extends PaletteConverter {
    public Rgb24PaletteConverter2(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride, Palette palette) {
        // Differs from Rgb24PaletteConverter only in the first flag: true here, false there.
        super(width, height, rowStride, sourceType, area, targetType, targetStride, palette, true, false);
    }
}
