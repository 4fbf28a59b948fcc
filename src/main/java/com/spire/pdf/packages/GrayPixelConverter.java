package com.spire.pdf.packages;

/**
 * Writes each ARGB pixel as its gray samples (colour type 0).
 */
public class GrayPixelConverter extends PixelConverter {
    public GrayPixelConverter(ScanlineWriter writer) {
        super(writer);
    }

    @Override
    protected int[] samples(int argb) {
        // One sample per pixel; the alpha byte is dropped.
        return new int[] { gray(argb) };
    }
}
