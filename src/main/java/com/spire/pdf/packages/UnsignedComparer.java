package com.spire.pdf.packages;

/**
 * Orders values that stand for unsigned numbers: all 32 or 64 bits count as magnitude, so a value
 * with the top bit set is larger than every value without it.
 */
public final class UnsignedComparer {

    private UnsignedComparer() {
    }

    /** Negative, zero or positive as a is below, equal to or above b, both read as unsigned. */
    public static int compare(long a, long b) {
        // compare(-1L, 1L) is positive, because -1 reads as 2^64 - 1.
        return Long.compareUnsigned(a, b);
    }

    /** Negative, zero or positive as a is below, equal to or above b, both read as unsigned. */
    public static int compare(int a, int b) {
        // compare(-1, 1) is positive, because -1 reads as 4294967295.
        return Integer.compareUnsigned(a, b);
    }
}
