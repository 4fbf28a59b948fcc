package com.spire.pdf.packages;

/**
 * Writes each ARGB pixel as its gray and alpha samples (colour type 4).
 */
public class GrayAlphaPixelConverter extends PixelConverter {
    public GrayAlphaPixelConverter(ScanlineWriter writer) {
        super(writer);
    }

    @Override
    protected int[] samples(int argb) {
        // Alpha is the top byte. >>> keeps it in 0..255, where >> would turn an opaque pixel such
        // as 0xFF... into a negative sample.
        return new int[] { gray(argb), argb >>> 24 };
    }
}
