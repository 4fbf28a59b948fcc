/*
 * Packs each ARGB pixel as three bytes in red, green, blue order, dropping alpha. No palette or
 * prediction is used, and insertionPoint advances by exactly three per pixel.
 */
package com.spire.pdf.packages;

public class RgbPacker extends SampleRowEncoder
{
    public RgbPacker(int width, int height, int bufferSize) {
        super(width, height, bufferSize, 24);
    }

    @Override
    public void packPixels(int[] colors, int pos, int length) {
        int k = 0;
        while (k < length) {
            int argb = colors[pos++];
            byte r = (byte) ((argb >> 16) & 0xFF);
            byte g = (byte) ((argb >> 8) & 0xFF);
            byte b = (byte) ((argb) & 0xFF);
            buffer[insertionPoint++] = r;
            buffer[insertionPoint++] = g;
            buffer[insertionPoint++] = b;
            k++;
        }
    }
}
