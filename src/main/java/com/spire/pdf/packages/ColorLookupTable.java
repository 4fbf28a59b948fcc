/*
 * For each of the 256 possible packed bytes, precomputes the output bytes of the pixels packed
 * into it by looking each pixel's index up in an ARGB palette.
 */
package com.spire.pdf.packages;

public class ColorLookupTable extends BitPackedDecoder {
    public ColorLookupTable(int width, int height, int bitDepth, DataType sourceType, Rect colorSpace, DataType targetType, int numBands, Palette palette) {
        super(width, height, bitDepth, sourceType, colorSpace.Clone(), targetType, numBands, palette);
    }

    @Override
    public byte[][] buildLookupTables(int[] pal) {
        byte[][] out = new byte[256][];

        int outLen = pixelsPerByte * bytesPerBlock;
        for (int i = 0; i < out.length; i++) {
            out[i] = new byte[outLen];

            int dataOffset = 0;
            byte[] block = out[i];
            for (int j = 0; j < pixelsPerByte; j++) {
                // Pixels are read from the most significant bits down. With 2 bits per pixel and
                // mask 3, j=0 shifts by 6 and j=3 by 0, so byte 0b11100100 yields indices 3, 2, 1,
                // 0.
                int r = (i >> 8 - (j + 1) * bitsPerPixel) & bitDepthMask;

                int argb = pal[r];
                byte a = (byte) (argb >> 24);
                byte g = (byte) (argb >> 8 & 0xff);

                // Bytes are stored red, green, blue, alpha, which reorders the palette's
                // alpha-first int.
                block[dataOffset++] = (byte) (argb >> 16 & 0xff);
                block[dataOffset++] = g;
                block[dataOffset++] = (byte) (argb & 0xff);
                block[dataOffset++] = a;
            }
        }

        return out;
    }
}
