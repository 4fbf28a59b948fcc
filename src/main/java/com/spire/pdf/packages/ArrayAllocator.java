package com.spire.pdf.packages;

/**
 * Allocates the sample arrays of the JPEG colour quantizer: rows of samples, given as the number
 * of samples in a row and the number of rows (ColorQuantizer's colour map has one row per
 * component and one sample per colour).
 */
public final class ArrayAllocator {
    private ArrayAllocator() {
    }

    /** A new array of numRows rows of samplesPerRow samples each, all zero. */
    public static Object allocate(int samplesPerRow, int numRows) {
        // Rows come first: allocate(256, 3) gives 3 rows of 256 bytes. Negative sizes throw
        // NegativeArraySizeException.
        return new byte[numRows][samplesPerRow];
    }
}
