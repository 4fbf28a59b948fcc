/*
 * Each four-byte pixel is read as blue, green, red and a skipped fourth byte, and the three values
 * PixelMath.reduce5 gives are packed into one 16-bit value that is written as two bytes.
 */
package com.spire.pdf.packages;

/**
 * Converts 32-bit B,G,R,A pixels to 16-bit 5-5-5 pixels (little-endian, red in the high bits);
 * the alpha is dropped.
 */
public class Bgr32ToRgb16Converter extends BaseColorConverter {
    public Bgr32ToRgb16Converter(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride) {
        super(width, height, rowStride, sourceType, area.Clone(), targetType, targetStride);
    }

    @Override
    public void convert(byte[] source, int sourceOffset, int startBit, int width, int height, byte[] target, int targetOffset, int targetStride) {
        for (int y = 0; y < height; y++) {
            int src = sourceOffset + rowStride * y;
            int dst = targetOffset + y * targetStride;
            for (int x = 0; x < width; x++) {
                int b = source[src++] & 0xFF;
                int g = source[src++] & 0xFF;
                int r = source[src++] & 0xFF;
                src++;
                // Red is shifted to bit 10, green to bit 5 and blue stays in the low bits; the low
                // byte is written first, so a value of 0x7C00 writes 0x00 then 0x7C.
                int value = PixelMath.reduce5(r) << 10 | PixelMath.reduce5(g) << 5 | PixelMath.reduce5(b);
                target[dst++] = (byte) (value & 0xFF);
                target[dst++] = (byte) (value >> 8 & 0xFF);
            }
        }
    }
}
