/*
 * Writes, for each pixel of each row, the first of its three source bytes and then 0xFF; rows
 * start rowStride source bytes and targetStride target bytes apart.
 */
package com.spire.pdf.packages;

/**
 * Converts 24-bit Y,Cb,Cr pixels to 16-bit gray with alpha: the luma byte and an opaque alpha.
 */
public class PaletteToGray16Converter extends BaseColorConverter {
    public PaletteToGray16Converter(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride) {
        super(width, height, rowStride, sourceType, area.Clone(), targetType, targetStride);
    }

    @Override
    public void convert(byte[] source, int sourceOffset, int startBit, int width, int height, byte[] target, int targetOffset, int targetStride) {
        for (int y = 0; y < height; y++) {
            int src = sourceOffset + rowStride * y;
            int dst = targetOffset + y * targetStride;
            for (int x = 0; x < width; x++) {
                target[dst++] = source[src];
                target[dst++] = (byte) 0xFF;
                // Moves three bytes on, so pixel 2 reads byte 6 of its row and writes target bytes
                // 4 and 5.
                src += 3;
            }
        }
    }
}
