/*
 * Converts five-byte CMYK-plus-alpha groups to ARGB. Fully transparent pixels are written as 0.
 * Other pixels keep their alpha, and each channel computed from CMYK is scaled up by 255 divided
 * by alpha and clamped at 255.
 */
package com.spire.pdf.packages;

public class CmykaToArgbConverter extends BitBufferStream {

    public final int _bytesPerPixel;

    public CmykaToArgbConverter(int bitsPerSample, int colorsPerSample, int samplePixel, Rect colorSpace) {
        super(bitsPerSample, colorsPerSample, samplePixel, colorSpace.Clone());
        _bytesPerPixel = bitsPerSample / 8;
    }

    @Override
    public void decodeRow(int[] pixels, int[] offset, byte[] buffer, int start, int count, int length) {
        int j = 0;
        int k = 0;
        int m = 0;
        for (int i = 0; i < length; ++i) {
            // Zero is the same whether the byte is read signed or unsigned, so testing before
            // masking is exact; such pixels still advance by the stride.
            int alpha = buffer[start + 4];
            if (alpha == 0) {
                pixels[offset[0]++] = 0;
                start += _bytesPerPixel;
                continue;
            }
            alpha = alpha & 0xFF;
            // Example: alpha 128 gives a factor of about 1.99, so the red of 127 from C = 0 and K
            // = 128 becomes 253; any channel that exceeds 255 is clamped just below.
            double factor = 255d / alpha;
            j = buffer[start] & 0xFF;
            k = buffer[start + 1] & 0xFF;
            m = buffer[start + 2] & 0xFF;
            int n = buffer[start + 3] & 0xFF;
            int r = (int) (factor * 255 * (1 - ((double) j / 255)) * (1 - ((double) n / 255)));
            int g = (int) (factor * 255 * (1 - ((double) k / 255)) * (1 - ((double) n / 255)));
            int b = (int) (factor * 255 * (1 - ((double) m / 255)) * (1 - ((double) n / 255)));
            if (r > 255) r = 255;
            if (g > 255) g = 255;
            if (b > 255) b = 255;
            pixels[offset[0]++] = (alpha << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
            start += _bytesPerPixel;
        }
    }
}
