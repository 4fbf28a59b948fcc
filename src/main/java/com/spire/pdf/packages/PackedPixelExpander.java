package com.spire.pdf.packages;

/**
 * Converts 8-bit gray pixels to 32-bit B,G,R,A pixels: the gray value in each color byte and
 * an opaque alpha.
 */
public class PackedPixelExpander extends BaseColorConverter {
    public PackedPixelExpander(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride) {
        super(width, height, rowStride, sourceType, area.Clone(), targetType, targetStride);
    }

    @Override
    public void convert(byte[] source, int sourceOffset, int startBit, int width, int height, byte[] target, int targetOffset, int targetStride) {
        for (int y = 0; y < height; y++) {
            // Each source row starts rowStride bytes after the previous one, with one byte per
            // pixel. startBit is not read.
            int src = sourceOffset + rowStride * y;
            int dst = targetOffset + y * targetStride;
            for (int x = 0; x < width; x++) {
                // Each pixel writes 4 bytes, so targetStride must be at least width*4.
                byte gray = source[src++];
                target[dst++] = gray;
                target[dst++] = gray;
                target[dst++] = gray;
                target[dst++] = (byte) 0xFF;
            }
        }
    }
}
