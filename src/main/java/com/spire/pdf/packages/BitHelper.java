package com.spire.pdf.packages;

/**
 * Reads bits of a flags value, bit 0 being the least significant.
 */
public final class BitHelper {

    private BitHelper() {
    }

    public static boolean isBitSet(long bits, int index) {
        return ((bits >>> index) & 1L) != 0;
    }

    /**
     * The value of the count bits starting at bit index.
     */
    public static long getBits(long bits, int index, int count) {
        // Mask of count ones: getBits(0b110100, 2, 3) gives 0b101, 5. Count stays below 64.
        return (bits >>> index) & ((1L << count) - 1);
    }
}
