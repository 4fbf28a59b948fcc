/*
 * Converts rows of CMYK byte groups to opaque ARGB ints: each of red, green and blue is the
 * complement of cyan, magenta or yellow times the complement of black. Bytes past the fourth in a
 * group are passed over by the stride.
 */
package com.spire.pdf.packages;

public class CmykAlphaToRgbConverter extends BitBufferStream {

    public final int _bytesPerPixel;

    public CmykAlphaToRgbConverter(int bitsPerSample, int colorsPerSample, int samplePixel, Rect colorSpace) {
        super(bitsPerSample, colorsPerSample, samplePixel, colorSpace.Clone());
        _bytesPerPixel = bitsPerSample / 8;
    }

    @Override
    public void decodeRow(int[] pixels, int[] offset, byte[] buffer, int start, int count, int length) {

        for (int i = 0; i < length; ++i) {
            // For example, C = 0 and K = 128 give 255 × 1 × (127/255) = 127 for red; the int cast
            // truncates, so channels stay within 0 to 255.
            byte r = (byte) (int) (255.0 * (1 - (buffer[start] & 0xFF) / 255.0) * (1 - (buffer[start + 3] & 0xFF) / 255.0));
            byte g = (byte) (int) (255.0 * (1 - (buffer[start + 1] & 0xFF) / 255.0) * (1 - (buffer[start + 3] & 0xFF) / 255.0));
            byte b = (byte) (int) (255.0 * (1 - (buffer[start + 2] & 0xFF) / 255.0) * (1 - (buffer[start + 3] & 0xFF) / 255.0));
            pixels[offset[0]++] = (0xFF << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
            start += _bytesPerPixel;
        }
    }

}
