package com.spire.pdf.packages;

/**
 * Converts 32-bit R,G,B,A pixels to palette indices of the target's bit depth (1 to 8 bits).
 */
public class Rgb32ToIndexedConverter extends Bgr32ToIndexedConverter {
    /**
     * Only the trailing true sets this apart from a Bgr32ToIndexedConverter built from the same
     * arguments.
     */
    public Rgb32ToIndexedConverter(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride, Palette palette, int fallbackIndex) {
        super(width, height, rowStride, sourceType, area, targetType, targetStride, palette, fallbackIndex, true);
    }
}
