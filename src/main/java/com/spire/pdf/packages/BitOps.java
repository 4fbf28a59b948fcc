package com.spire.pdf.packages;

/**
 * Small integer bit helpers: arithmetic right shifts, the high part above n bits, the low byte,
 * and the larger of two levels.
 */
public final class BitOps {

    private BitOps() {
    }

    public static int shiftRight(int value, int bits) {
        // Keeps the sign and rounds down: -5 >> 1 is -3, not -2.
        return value >> bits;
    }

    public static long shiftRight(long value, int bits) {
        return value >> bits;
    }

    /** Drops the low bits of the value: value >> bits. */
    public static int truncate(int value, int bits) {
        return value >> bits;
    }

    /** Gets the low byte of the value. */
    public static long lowBits(long value) {
        return value & 0xFF;
    }

    /** Gets the larger of the level so far and a new one. */
    public static int accumulate(int level, int value) {
        // Folding values through this gives the largest seen so far.
        return Math.max(level, value);
    }
}
