/*
 * Walks a block of four-byte CMYK pixels row by row, turning each into red, green and blue through
 * PixelMath and writing them with a fixed alpha byte.
 */
package com.spire.pdf.packages;

/**
 * Converts 32-bit C,M,Y,K pixels (inverted samples, as CmykToRgbConverter reads them) to 32-bit
 * R,G,B,A pixels with an opaque alpha.
 */
public class CmykToRgb32Converter extends BaseColorConverter {
    public CmykToRgb32Converter(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride) {
        super(width, height, rowStride, sourceType, area.Clone(), targetType, targetStride);
    }

    @Override
    public void convert(byte[] source, int sourceOffset, int startBit, int width, int height, byte[] target, int targetOffset, int targetStride) {
        for (int y = 0; y < height; y++) {
            int src = sourceOffset + rowStride * y;
            // Source rows are rowStride bytes apart and target rows targetStride, so each row
            // restarts from its own offset and any padding at a row's end is skipped.
            int dst = targetOffset + y * targetStride;
            for (int x = 0; x < width; x++) {
                // Each pixel takes four source bytes in C, M, Y, K order; masking with 0xFF reads
                // them as 0 to 255.
                int c = source[src++] & 0xFF;
                int m = source[src++] & 0xFF;
                int ye = source[src++] & 0xFF;
                int k = source[src++] & 0xFF;
                int r = PixelMath.cmykToRed(c, k);
                int g = PixelMath.cmykToGreen(m, k);
                int b = PixelMath.cmykToBlue(ye, k);
                // Four bytes go out per pixel, so a target row needs at least 4 × width bytes, 400
                // for a width of 100.
                target[dst++] = (byte) r;
                target[dst++] = (byte) g;
                target[dst++] = (byte) b;
                target[dst++] = (byte) 0xFF;
            }
        }
    }
}
