package com.spire.pdf.packages;

/**
 * Byte order helpers of the image readers.
 */
public final class Util {
    private Util() {
    }

    /** The 16-bit value with its two bytes swapped (big-endian read as little-endian, and back). */
    public static short swapBytes(int value) {
        // Only the low 16 bits count: 0x1234 gives 0x3412, and 0x12FF gives 0xFF12, a negative
        // short.
        return (short) (((value & 0xFF) << 8) | ((value >> 8) & 0xFF));
    }
}
