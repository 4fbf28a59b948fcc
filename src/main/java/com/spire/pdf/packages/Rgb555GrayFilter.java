/*
 * Converts 16-bit pixels with three 5-bit channels into one gray byte per pixel, row by row
 * between caller-supplied offsets and strides.
 */
package com.spire.pdf.packages;

public class Rgb555GrayFilter extends BaseColorConverter {
    private static final int BYTES_PER_PIXEL = 2;

    public Rgb555GrayFilter(int output, int n, int h, DataType inputType, Rect colorSpace, DataType outputType, int m) {
        super(output, n, h, inputType, colorSpace.Clone(), outputType, m);
    }

    @Override
    public void convert(byte[] colorData, int colorOffset, int colorRow, int width, int height, byte[] grayData, int grayOffset, int grayRow) {
        int y = 0;
        while (y < height) {
            // Color rows advance by the inherited rowStride, while gray rows use the grayRow
            // argument.
            int colorOffsetIndex = colorOffset + rowStride * y;
            int grayOffsetIndex = (y * grayRow) + grayOffset;
            int x = 0;
            int column = 0;
            while (column < width) {
                int index = colorOffsetIndex + x;
                // Pixels are little-endian: the low byte is read first.
                int val = (colorData[index] & 255) | ((colorData[index + 1] & 255) << 8);
                // Scale each 5-bit channel to the 0..255 range.
                byte r = (byte) (int) (8.225806451612904 * ((val & 31744) >> 10) + 0.5);
                byte g = (byte) (int) (8.225806451612904 * ((val & 992) >> 5) + 0.5);
                byte b = (byte) (int) (8.225806451612904 * (val & 31) + 0.5);
                x += 2;
                // The three weights sum to 1, so the weighted sum stays within 0..255 and is
                // truncated rather than rounded.
                grayData[grayOffsetIndex] = (byte) (int) (0.2126 * (r & 255) + 0.7152 * (g & 255) + 0.0722 * (b & 255));
                grayOffsetIndex++;
                column++;
            }
            y++;
        }
    }
}
