package com.spire.pdf.packages;

/**
 * Writes each ARGB pixel as its red, green, blue and alpha samples (colour type 6).
 */
public class RgbaPixelConverter extends PixelConverter {
    public RgbaPixelConverter(ScanlineWriter writer) {
        super(writer);
    }

    @Override
    protected int[] samples(int argb) {
        // The unsigned shift gives alpha as 0 to 255; a signed shift would turn an alpha of 0xFF
        // into -1.
        return new int[] { argb >> 16 & 255, argb >> 8 & 255, argb & 255, argb >>> 24 };
    }
}
