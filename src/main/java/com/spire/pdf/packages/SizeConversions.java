package com.spire.pdf.packages;

/**
 * Conversions between the whole-unit and the fractional sizes.
 */
public final class SizeConversions {
    private SizeConversions() {
    }

    /** The size in fractional units: the same width and height. */
    public static FloatSize toSizeF(PdfSize size) {
        // The whole-unit width and height are carried over unchanged.
        return new FloatSize(size.getWidth(), size.getHeight());
    }
}
