package com.spire.pdf.packages;

/**
 * Arithmetic in the finite field GF(2^8) with the reduction polynomial x^8 + x^4 + x^3 + x + 1,
 * on elements held in the low byte of a short.
 */
public final class GFArithmetic {
    private GFArithmetic() {
    }

    /**
     * The sum of two elements (their exclusive or).
     */
    public static short add(short x, short y) {
        // Only the low bytes count: bits above bit 7 of either input are dropped.
        return (short) ((x ^ y) & 0xff);
    }

    /**
     * The product of two elements: carry-less multiplication reduced by the field polynomial.
     */
    public static short multiply(short x, short y) {
        // Inputs are masked to their low byte, so any high bits are ignored.
        int a = x & 0xff;
        int b = y & 0xff;
        int product = 0;
        while (b != 0) {
            if ((b & 1) != 0) {
                product ^= a;
            }
            a <<= 1;
            if ((a & 0x100) != 0) {
                // 0x11b is x^8 + x^4 + x^3 + x + 1. The xor clears bit 8 and reduces, so
                // multiply(0x57, 0x83) gives 0xc1.
                a ^= 0x11b;
            }
            b >>= 1;
        }
        // The product stays below 0x100, so the cast loses nothing.
        return (short) product;
    }
}
