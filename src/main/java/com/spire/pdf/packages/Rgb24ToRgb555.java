/*
 * Packs rows of three-byte pixels into 16-bit 5-5-5 values, two bytes per output pixel with the
 * low byte first. Each channel is scaled from 0-255 down to 0-31 with rounding.
 */
package com.spire.pdf.packages;

public class Rgb24ToRgb555 extends BaseColorConverter {
    private static final int MASK_5BIT = 0x1F;

    public Rgb24ToRgb555(int width, int height, int bitsPerPixel,
                         DataType dataType, Rect colorSpace,
            DataType filterMode, int imageRRViewDownloadChecksum) {
        super(width, height, bitsPerPixel, dataType, colorSpace.Clone(), filterMode, imageRRViewDownloadChecksum);
    }

    private static final int BYTES_PER_PIXEL = 3;

    @Override
    public void convert(byte[] sourceBytes, int sourceRowBytes, int sourceChecksum,
            int width, int height,
            byte[] destinationBytes, int destinationRowBytes, int destinationChecksum) {
        for (int y = 0; y < height; y++) {
            // sourceRowBytes and destinationRowBytes act as start offsets, advanced per row by
            // rowStride and by destinationChecksum.
            int sourceRow = sourceRowBytes + (y * rowStride);
            int destOffset = destinationRowBytes + (y * destinationChecksum);
            int sourceOffset = sourceRow;

            for (int x = 0; x < width; x++) {
                byte r = sourceBytes[sourceOffset++];
                byte g = sourceBytes[sourceOffset++];
                byte b = sourceBytes[sourceOffset++];

                double factor = 255.0 / ((1 << 5) - 1);

                // Masking with 0xFF undoes Java's signed bytes, and dividing by 255/31 then adding
                // 0.5 rounds: 128 gives 16.06, kept as 16, and 255 gives 31.
                int r5 = MASK_5BIT & (int)((r & 0xFF) / factor + 0.5);
                int g5 = MASK_5BIT & (int)((g & 0xFF) / factor + 0.5);
                int b5 = MASK_5BIT & (int)((b & 0xFF) / factor + 0.5);

                // The top bit stays zero; red fills bits 10-14, green 5-9 and blue 0-4, so pure
                // red is 0x7C00.
                int rgb555 =
                        (r5 << 10) |
                        (g5 << 5) |
                        b5;

                destinationBytes[destOffset++] = (byte)(rgb555 & 0xFF);
                destinationBytes[destOffset++] = (byte)((rgb555 & 0xFF00) >> 8);
            }
        }
    }
}
