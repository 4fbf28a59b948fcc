/*
 * Converts each pixel's bytes into an int by integer-dividing the first constructor argument by 8
 * to get the byte count.
 */
package com.spire.pdf.packages;

/**
 * Puts packed bytes into int pixels, filling each pixel from its most
 * significant byte downwards.
 */
public class PackedBytePixels extends BitBufferStream {
    public final int _bytesPerPixel;

    public PackedBytePixels(int bitsPerComponent, int colsPerSample, int samplePixel, Rect pDColorSpace) {
        super(bitsPerComponent, colsPerSample, samplePixel, pDColorSpace);
        _bytesPerPixel = bitsPerComponent / 8;
    }

    @Override
    public void decodeRow(int[] pixels, int[] px_off, byte[] buffer, int offset, int bitOffset, int colsPerSample) {
        int pixel = 0;
        int position = 0;
        int shift_bits = 0;
        int value = 0;
        for (int i = 0; i < colsPerSample; ++i) {
            for (int j = 0; j < _bytesPerPixel; ++j) {
                // Byte j lands at bits 24 − 8j, so with 3 bytes per pixel the bytes fill bits 31
                // to 8 and the low byte keeps its value; each byte is ORed into what the pixel
                // already holds.
                shift_bits = 24 - (8 * j);
                position = px_off[0];
                pixel = pixels[position];
                value = (buffer[offset++] & 0xFF) << shift_bits;
                pixel = pixel | value;
                pixels[position] = pixel;
            }
            // The pixel index advances once per pixel, after all of that pixel's bytes are merged.
            ++px_off[0];
        }
    }
}
