/*
 * Turns each group of bytes in a row into one ARGB int, taking red, green and blue from the first
 * three bytes and alpha from the fourth, and advances the shared pixel index as each pixel is
 * written.
 */
package com.spire.pdf.packages;

/**
 * Fills pixels from packed RGBA bytes, moving the trailing alpha byte
 * to the top of each ARGB pixel.
 */
public class ArgbChannelReorderer extends BitBufferStream {

    public final int bytesPerPixel;

    public ArgbChannelReorderer(int bitsPerSample, int colorComponents,
                                int bitsPerComponent, Rect sourceColorSpace) {
        super(bitsPerSample, colorComponents, bitsPerComponent,
                sourceColorSpace.Clone());
        // Integer division of the first constructor argument sets the stride, so 32 bits per
        // sample steps the data offset by 4 bytes per pixel.
        bytesPerPixel = bitsPerSample / 8;
    }

    @Override
    public void decodeRow(int[] pixels, int[] pixelIndex, byte[] dataRow,
                          int dataOffset, int bitOffset, int length) {
        for (int x = 0; x < length; x++) {
            pixels[pixelIndex[0]++] = ((dataRow[dataOffset + 3] & 0xff) << 24)
                    | ((dataRow[dataOffset] & 0xff) << 16)
                    | ((dataRow[dataOffset + 1] & 0xff) << 8)
                    | (dataRow[dataOffset + 2] & 0xff);
            dataOffset += bytesPerPixel;
        }
    }
}
