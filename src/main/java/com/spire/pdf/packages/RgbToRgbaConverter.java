/*
 * Expands packed 3-byte pixels into 4-byte pixels by copying the three channel bytes and appending
 * an alpha byte of 0xFF.
 */
package com.spire.pdf.packages;

public class RgbToRgbaConverter extends BaseColorConverter {
    private static final int BYTES_PER_PIXEL = 3;

    public RgbToRgbaConverter(int width, int height, int rc, DataType rd, Rect task, DataType wd, int wc) {
        super(width, height, rc, rd, task.Clone(), wd, wc);
    }

    @Override
    public void convert(byte[] source, int rOffsetPixels, int rStride, int pixelWidth, int pixelHeight, byte[] destination, int wOffsetPixels, int wStride) {
        for (int i = 0; i < pixelHeight; ++i) {
            // Source rows advance by the inherited rowStride and destination rows by wStride. Both
            // offsets are used directly as byte indexes.
            int startIndex = rOffsetPixels + rowStride * i;
            int dstIndex = wOffsetPixels + i * wStride;

            for (int j = 0; j < pixelWidth; ++j) {
                // obsługiwane tylko konwersja RGB -> RGBA
                byte red = source[startIndex + j * 3];
                byte green = source[startIndex + j * 3 + 1];
                byte blue = source[startIndex + j * 3 + 2];

                destination[dstIndex++] = red;
                destination[dstIndex++] = green;
                destination[dstIndex++] = blue;
                // -1 as a byte is 0xFF, a fully opaque alpha.
                destination[dstIndex++] = -1;
            }
        }
    }
}
