/*
 * Walks the requested rows and columns, reading two source bytes per pixel and writing four; row
 * starts come from the source and target strides, so padding after a row is skipped.
 */
package com.spire.pdf.packages;

/**
 * Converts 16-bit 5-5-5 pixels (little-endian, red in the high bits) to 32-bit B,G,R,A pixels
 * with an opaque alpha.
 */
public class Rgb16ToBgr32Converter extends BaseColorConverter {
    public Rgb16ToBgr32Converter(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride) {
        super(width, height, rowStride, sourceType, area.Clone(), targetType, targetStride);
    }

    @Override
    public void convert(byte[] source, int sourceOffset, int startBit, int width, int height, byte[] target, int targetOffset, int targetStride) {
        for (int y = 0; y < height; y++) {
            int src = sourceOffset + rowStride * y;
            int dst = targetOffset + y * targetStride;
            for (int x = 0; x < width; x++) {
                // Little-endian: bytes 0x00,0x7C give 0x7C00, so red is 31 and green and blue are
                // 0; bit 15 is ignored rather than used as alpha.
                int value = (source[src] & 0xFF) | (source[src + 1] & 0xFF) << 8;
                src += 2;
                int r = PixelMath.expand5(value >> 10 & 0x1F);
                int g = PixelMath.expand5(value >> 5 & 0x1F);
                int b = PixelMath.expand5(value & 0x1F);
                target[dst++] = (byte) b;
                target[dst++] = (byte) g;
                target[dst++] = (byte) r;
                // Alpha is always 0xFF because the 5-5-5 source carries no alpha.
                target[dst++] = (byte) 0xFF;
            }
        }
    }
}
