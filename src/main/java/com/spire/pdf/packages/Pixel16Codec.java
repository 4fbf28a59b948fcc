package com.spire.pdf.packages;

/**
 * Packs and unpacks the 16-bit pixels of the 16 bits-per-pixel formats and packed ARGB values
 * (0xAARRGGBB): "low" is ARGB 1-5-5-5 (the top bit is alpha), "mid" is RGB 5-5-5 (the top bit
 * unused) and "high" is RGB 5-6-5. Unpacked channels are widened by repeating their high bits.
 */
public final class Pixel16Codec {
    private Pixel16Codec() {
    }

    /** ARGB 1-5-5-5 to packed ARGB. */
    public static int decodeLow(int pixel) {
        int alpha = (pixel & 0x8000) != 0 ? 0xFF : 0;
        // widen5 masks each channel, so the unmasked shifts are fine; bit 15 gives alpha 0 or 255.
        return (alpha << 24) | widen5(pixel >> 10) << 16 | widen5(pixel >> 5) << 8 | widen5(pixel);
    }

    /** RGB 5-5-5 to packed opaque ARGB. */
    public static int decodeMid(int pixel) {
        return 0xFF000000 | widen5(pixel >> 10) << 16 | widen5(pixel >> 5) << 8 | widen5(pixel);
    }

    /** RGB 5-6-5 to packed opaque ARGB. */
    public static int decodeHigh(int pixel) {
        int green = (pixel >> 5) & 0x3F;
        // Six-bit green widens the same way: 0x3F becomes 255, 0x20 becomes 130.
        return 0xFF000000 | widen5(pixel >> 11) << 16 | ((green << 2) | (green >> 4)) << 8 | widen5(pixel);
    }

    /** Packed ARGB to ARGB 1-5-5-5; alpha of 128 or more sets the alpha bit. */
    public static int encodeLow(int argb) {
        // The sign bit is alpha's top bit, so alpha 128 to 255 sets bit 15.
        int alpha = (argb >>> 31) << 15;
        // Keeps the top five bits of each channel, truncating: 255 becomes 31, 7 becomes 0.
        return alpha | ((argb >> 19) & 0x1F) << 10 | ((argb >> 11) & 0x1F) << 5 | ((argb >> 3) & 0x1F);
    }

    /** Packed ARGB to RGB 5-5-5. */
    public static int encodeMid(int argb) {
        return ((argb >> 19) & 0x1F) << 10 | ((argb >> 11) & 0x1F) << 5 | ((argb >> 3) & 0x1F);
    }

    /** Packed ARGB to RGB 5-6-5. */
    public static int encodeHigh(int argb) {
        return ((argb >> 19) & 0x1F) << 11 | ((argb >> 10) & 0x3F) << 5 | ((argb >> 3) & 0x1F);
    }

    private static int widen5(int value) {
        int v = value & 0x1F;
        // Repeating the top bits maps 31 to 248 + 7 = 255, and 0 to 0.
        return (v << 3) | (v >> 2);
    }
}
