package com.spire.pdf.packages;

/**
 * Converts palette indices (1 to 8 bits) to 32-bit R,G,B,A pixels, the alpha from the palette.
 */
public class PaletteConverter2 extends PaletteConverter {
    public PaletteConverter2(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride, Palette palette) {
        // Red first and with alpha: four bytes a pixel, in R,G,B,A order.
        super(width, height, rowStride, sourceType, area, targetType, targetStride, palette, true, true);
    }
}
