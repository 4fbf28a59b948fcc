/*
 * Converts rows of four-byte CMYK pixels into two-byte output pixels that hold a luminance gray
 * value and a constant 255.
 */
package com.spire.pdf.packages;

public class CmykToGrayConverter extends BaseColorConverter {
    public CmykToGrayConverter(int width, int height, int rowStride, DataType dataType, Rect colorSpace, DataType outputType, int rowCapacity) {
        super(width, height, rowStride, dataType, colorSpace.Clone(), outputType, rowCapacity);

    }

    @Override
    public void convert(byte[] sourceRows, int sourceRowsOffset, int inputRowStride, int rowCount, int colorSpacePerRow, byte[] cmykdata, int cmykDataOffset, int cmykdataRowStride) {
        double c, m, y, k;
        double r, g, b;

        // The outer loop walks rows and the inner loop walks pixels within a row. Each row's read
        // start steps by the converter's rowStride and its write start by cmykdataRowStride.
        // Pointers advance 4 bytes in and 2 bytes out per pixel.
        for (int i = 0; i < colorSpacePerRow; ++i) {
            int readPtr = sourceRowsOffset + i * rowStride;
            int writePtr = cmykDataOffset + i * cmykdataRowStride;

            for (int j = 0; j < rowCount; ++j) {
                // Each channel byte v becomes 1 - v/255, and the lines below take 1 minus that
                // value, so r works out to 255 * (cByte/255) * (kByte/255). Example: cByte 128
                // with kByte 255 gives r = 128.
                c = 1.0 - ((double) (sourceRows[readPtr++] & 0xFF) / 255);
                m = 1.0 - ((double) (sourceRows[readPtr++] & 0xFF) / 255);
                y = 1.0 - ((double) (sourceRows[readPtr++] & 0xFF) / 255);
                k = 1.0 - ((double) (sourceRows[readPtr++] & 0xFF) / 255);

                r = MathExtensions.maxDouble(0.0, MathExtensions.minDouble(255.0, 255 * (1.0 - c) * (1.0 - k)));
                g = MathExtensions.maxDouble(0.0, MathExtensions.minDouble(255.0, 255 * (1.0 - m) * (1.0 - k)));
                b = MathExtensions.maxDouble(0.0, MathExtensions.minDouble(255.0, 255 * (1.0 - y) * (1.0 - k)));

                // The weights 0.2126, 0.7152 and 0.0722 sum to 1, so input bytes all at 255 yield
                // gray 255, and kByte 0 yields 0.
                cmykdata[writePtr++] = (byte) (int) (0.2126 * r + 0.7152 * g + 0.0722 * b);
                cmykdata[writePtr++] = (byte) 255;
            }
        }
    }
}
