/*
 * Converts rows of 4-byte input pixels to 4-byte CMYK output. Each of the first three input bytes
 * is inverted into a fraction, black is the smallest of those three, and the remaining inks are
 * rescaled by what is left after black.
 */
package com.spire.pdf.packages;

public class CmykPixelConverter extends BaseColorConverter {

    public CmykPixelConverter(int bmpBitsPerComponents, int bmpComponents, int rowStride, DataType bitsAllocated, Rect colorSpace, DataType aBitsAllocated, int aBch) {
        super(bmpBitsPerComponents, bmpComponents, rowStride, bitsAllocated, colorSpace.Clone(), aBitsAllocated, aBch);
    }

    // Converts 4-byte RGB(X) input pixels to 4-byte CMYK output pixels.
    @Override
    public void convert(byte[] input, int inputOffset, int inRowStride, int width, int height, byte[] output, int offset, int bmpRowStride) {
        for (int ri = 0; ri < height; ri++) {
            // Input rows are stepped with the base-class rowStride; output rows with bmpRowStride.
            int ro = inputOffset + rowStride * ri;
            int wo = ri * bmpRowStride + offset;
            for (int ci = 0; ci < width; ci++) {
                double cyan = 1.0 - (input[ro++] & 255) / 255.0;
                double magenta = 1.0 - (input[ro++] & 255) / 255.0;
                double yellow = 1.0 - (input[ro++] & 255) / 255.0;
                // The outer min with 1.0 never changes the result because each inverted fraction
                // is already at most 1.
                double key = MathExtensions.min(MathExtensions.min(MathExtensions.min(1.0, cyan), magenta), yellow);
                double cyanFinal = 0;
                double magentaFinal = 0;
                double yellowFinal = 0;
                // When black is within 0.001 of 1 (all three input bytes near 0), dividing by 1 -
                // key would explode, so the other inks are forced to 0.
                if (MathExtensions.abs(key - 1.0) < 0.001) {
                    cyanFinal = 0;
                    magentaFinal = 0;
                    yellowFinal = 0;
                } else {
                    // Example: input 255, 128, 0 gives cyan 0, magenta 127/255, yellow 1, key 0,
                    // so output is 0, 127, 255, 0; input 51, 51, 51 gives key 0.8 and output 0, 0,
                    // 0, 204.
                    cyanFinal = (cyan - key) / (1.0 - key);
                    magentaFinal = (magenta - key) / (1.0 - key);
                    yellowFinal = (yellow - key) / (1.0 - key);
                }
                // Each channel is clamped to 0..255 before the cast, which truncates; 255.0
                // becomes byte -1, that is 0xFF.
                output[wo++] = (byte) MathExtensions.max(0.0, MathExtensions.min(255.0, cyanFinal * 255.0));
                output[wo++] = (byte) MathExtensions.max(0.0, MathExtensions.min(255.0, magentaFinal * 255.0));
                output[wo++] = (byte) MathExtensions.max(0.0, MathExtensions.min(255.0, yellowFinal * 255.0));
                // Skips the fourth input byte so the next pixel starts 4 bytes later.
                ro += 1;
                output[wo++] = (byte) MathExtensions.max(0.0, MathExtensions.min(255.0, key * 255.0));
            }
        }
    }
}
