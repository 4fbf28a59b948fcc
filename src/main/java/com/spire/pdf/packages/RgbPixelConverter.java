package com.spire.pdf.packages;

/**
 * Writes each ARGB pixel as its red, green and blue samples (colour type 2).
 */
public class RgbPixelConverter extends PixelConverter {
    public RgbPixelConverter(ScanlineWriter writer) {
        super(writer);
    }

    @Override
    protected int[] samples(int argb) {
        // The alpha byte is dropped, and the samples go out as red, green, blue.
        return new int[] { argb >> 16 & 255, argb >> 8 & 255, argb & 255 };
    }
}
