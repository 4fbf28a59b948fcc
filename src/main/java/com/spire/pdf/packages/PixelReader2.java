package com.spire.pdf.packages;

/**
 * Reads one RGB pixel of a PNG row whose samples are held one to an element (red, green, blue):
 * as 0xRRGGBB, from 8-bit samples, or from the high bytes of 16-bit samples.
 */
public final class PixelReader2 {
    private PixelReader2() {
    }

    /** The pixel at the index of a row of 8-bit samples. */
    public static int read8(RowSource row, int index) {
        // Three values to a pixel, so pixel 2 starts at element 6.
        int offset = index * 3;
        return (row.values[offset] & 0xFF) << 16 | (row.values[offset + 1] & 0xFF) << 8 | (row.values[offset + 2] & 0xFF);
    }

    /** The pixel at the index of a row of 16-bit samples, each cut to its high byte. */
    public static int read16(RowSource row, int index) {
        int offset = index * 3;
        // Shifting by 8 keeps the high byte of each 16-bit sample (0xABCD gives 0xAB); no alpha is
        // set.
        return (row.values[offset] >> 8 & 0xFF) << 16 | (row.values[offset + 1] >> 8 & 0xFF) << 8 | (row.values[offset + 2] >> 8 & 0xFF);
    }
}
