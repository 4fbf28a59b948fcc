/*
 * Walks each requested row, taking three bytes per pixel and writing two, the gray from
 * PixelMath.luminance then an alpha; row starts come from both strides.
 */
package com.spire.pdf.packages;

/**
 * Converts 24-bit R,G,B pixels to 16-bit gray with alpha: the luminance and an opaque alpha.
 */
public class Rgb24ToGray16Converter extends BaseColorConverter {
    public Rgb24ToGray16Converter(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride) {
        super(width, height, rowStride, sourceType, area.Clone(), targetType, targetStride);
    }

    @Override
    public void convert(byte[] source, int sourceOffset, int startBit, int width, int height, byte[] target, int targetOffset, int targetStride) {
        for (int y = 0; y < height; y++) {
            int src = sourceOffset + rowStride * y;
            int dst = targetOffset + y * targetStride;
            for (int x = 0; x < width; x++) {
                int r = source[src++] & 0xFF;
                int g = source[src++] & 0xFF;
                int b = source[src++] & 0xFF;
                // The cast keeps only the low 8 bits of whatever luminance returns.
                target[dst++] = (byte) PixelMath.luminance(r, g, b);
                // Alpha is fixed at 0xFF because a 24-bit source has no alpha channel.
                target[dst++] = (byte) 0xFF;
            }
        }
    }
}
