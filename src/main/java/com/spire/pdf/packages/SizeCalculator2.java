package com.spire.pdf.packages;

/**
 * Integers as the four bytes of their big-endian form.
 */
public final class SizeCalculator2 {
    private SizeCalculator2() {
    }

    /**
     * The unsigned shifts and byte casts keep one byte each: 0x01020304 gives {1, 2, 3, 4}, and -1
     * gives four 0xFF bytes.
     */
    public static byte[] toBigEndian(int value) {
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
