/*
 * Walks each requested row, reading three bytes per pixel in R,G,B order and writing three bytes,
 * Y then Cb then Cr, from PixelMath.toY, toCb and toCr; row starts come from both strides.
 */
package com.spire.pdf.packages;

/**
 * Converts 24-bit R,G,B pixels to 24-bit Y,Cb,Cr pixels (JPEG/JFIF coefficients).
 */
public class Rgb24ToPaletteConverter extends BaseColorConverter {
    public Rgb24ToPaletteConverter(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride) {
        super(width, height, rowStride, sourceType, area.Clone(), targetType, targetStride);
    }

    @Override
    public void convert(byte[] source, int sourceOffset, int startBit, int width, int height, byte[] target, int targetOffset, int targetStride) {
        for (int y = 0; y < height; y++) {
            int src = sourceOffset + rowStride * y;
            int dst = targetOffset + y * targetStride;
            for (int x = 0; x < width; x++) {
                // Masking with 0xFF turns the signed byte into 0 to 255, so a byte 0xFF reads as
                // 255 rather than -1.
                int r = source[src++] & 0xFF;
                int g = source[src++] & 0xFF;
                int b = source[src++] & 0xFF;
                target[dst++] = PixelMath.toY(r, g, b);
                target[dst++] = PixelMath.toCb(r, g, b);
                target[dst++] = PixelMath.toCr(r, g, b);
            }
        }
    }
}
