package com.spire.pdf.packages;

/**
 * Row sizes of locked pixel data: each row holds its pixels' bits rounded up to whole bytes, and
 * is padded to a multiple of four bytes.
 */
public final class RasterMath {
    private RasterMath() {
    }

    /** The bytes of one row of width pixels, padding included (a multiple of four). */
    public static int computeSampleBuffer(int width, int bitsPerPixel) {
        // For example, 10 pixels at 24 bits are 240 bits. That rounds up to 8 32-bit units, which
        // is 32 bytes.
        return ((width * bitsPerPixel + 31) / 32) * 4;
    }

    /** The padding bytes after the pixels of a row of width pixels whose whole size is rowBytes. */
    public static int computeStride(int width, int bitsPerPixel, int rowBytes) {
        // For example, 10 pixels at 24 bits in a 32-byte row use 30 bytes and leave 2 for padding.
        return rowBytes - (width * bitsPerPixel + 7) / 8;
    }
}
