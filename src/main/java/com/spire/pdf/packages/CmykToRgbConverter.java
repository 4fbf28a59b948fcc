/*
 * Turns rows of 4-byte CMYK pixels into 3-byte RGB pixels, reading each source row at rowStride
 * spacing and writing each target row at delta spacing.
 */
package com.spire.pdf.packages;

/**
 * Converts CMYK pixel data to RGB.
 */
public class CmykToRgbConverter extends BaseColorConverter {
    public CmykToRgbConverter(int sourceByteCount, int targetByteCount, int bitsPerComponent,
                              DataType modifyData, Rect sourcePrototype, DataType modifyAlphaData, int targetAlphaByteCount
    ) {
        super(sourceByteCount, targetByteCount, bitsPerComponent, modifyData, sourcePrototype.Clone(), modifyAlphaData,
                targetAlphaByteCount);
    }

    @Override
    public void convert(byte[] source, int i, int sourceStride, int width, int lines, byte[] target, int j, int delta) {
        for (int k = 0; k < lines; k++) {
            int a = i + rowStride * k;
            int t = j + k * delta;


            for (int x = 0; x < width; x++) {
                // Each component is inverted here and inverted again in the formulas, so R is 255
                // × (C byte/255) × (K byte/255). For example, a C byte of 128 and a K byte of 255
                // give 128, and a K byte of 0 gives 0 for all three channels.
                double c = 1.0 - (source[a++] & 255) / 255.0d;
                double m = 1.0 - (source[a++] & 255) / 255.0d;
                double y = 1.0 - (source[a++] & 255) / 255.0d;
                double K = 1.0 - (source[a++] & 255) / 255.0d;
                // The clamp to 0–255 keeps the narrowing cast from wrapping, and the double is
                // truncated toward zero, not rounded.
                target[t++] = (byte) (int) MathExtensions.max(0.0, MathExtensions.min(255.0, 255.0 * (1 - (c)) * (1 - (K)))); // R
                target[t++] = (byte) (int) MathExtensions.max(0.0, MathExtensions.min(255.0, 255.0 * (1 - (m)) * (1 - (K)))); // G
                target[t++] = (byte) (int) MathExtensions.max(0.0, MathExtensions.min(255.0, 255.0 * (1 - (y)) * (1 - (K)))); // B
            }
        }
    }
}
