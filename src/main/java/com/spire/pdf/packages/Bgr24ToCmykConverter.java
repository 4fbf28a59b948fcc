/*
 * Pixels are read three bytes at a time in blue, green, red order and handed to
 * PixelMath.writeCmyk, which writes each one at dst and returns the offset after it, so dst
 * advances by whatever it wrote.
 */
package com.spire.pdf.packages;

/**
 * Converts 24-bit B,G,R pixels to 32-bit C,M,Y,K pixels, as CmykRgbTransform does for B,G,R,x.
 */
public class Bgr24ToCmykConverter extends BaseColorConverter {
    public Bgr24ToCmykConverter(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride) {
        super(width, height, rowStride, sourceType, area.Clone(), targetType, targetStride);
    }

    @Override
    public void convert(byte[] source, int sourceOffset, int startBit, int width, int height, byte[] target, int targetOffset, int targetStride) {
        for (int y = 0; y < height; y++) {
            // Source rows step by the rowStride the converter was made with, target rows by the
            // targetStride argument; with rowStride 30, row 2 starts 60 bytes past sourceOffset.
            int src = sourceOffset + rowStride * y;
            int dst = targetOffset + y * targetStride;
            for (int x = 0; x < width; x++) {
                int b = source[src++] & 0xFF;
                int g = source[src++] & 0xFF;
                int r = source[src++] & 0xFF;
                dst = PixelMath.writeCmyk(r, g, b, target, dst);
            }
        }
    }
}
