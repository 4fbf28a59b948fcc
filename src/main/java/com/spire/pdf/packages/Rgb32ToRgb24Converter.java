/*
 * Walks each requested row, copying the first three of every four source bytes unchanged, so
 * channel order and values are kept and only the fourth byte is dropped.
 */
package com.spire.pdf.packages;

/**
 * Converts 32-bit R,G,B,A pixels to 24-bit R,G,B pixels; the alpha is dropped.
 */
public class Rgb32ToRgb24Converter extends BaseColorConverter {
    public Rgb32ToRgb24Converter(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride) {
        super(width, height, rowStride, sourceType, area.Clone(), targetType, targetStride);
    }

    @Override
    public void convert(byte[] source, int sourceOffset, int startBit, int width, int height, byte[] target, int targetOffset, int targetStride) {
        for (int y = 0; y < height; y++) {
            int src = sourceOffset + rowStride * y;
            int dst = targetOffset + y * targetStride;
            for (int x = 0; x < width; x++) {
                target[dst++] = source[src++];
                target[dst++] = source[src++];
                target[dst++] = source[src++];
                // Skipping the fourth byte keeps src aligned: each pixel consumes four bytes but
                // produces three.
                src++;
            }
        }
    }
}
