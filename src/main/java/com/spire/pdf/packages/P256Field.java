/*
 * Does modular arithmetic over a fixed 256-bit prime held as eight 32-bit words, least significant
 * first, on top of the Bouncy Castle Nat helpers. Products and squares are formed at 512 bits and
 * brought back to eight words by reduce, which leaves a small carry for addSmall to fold in. The
 * single-width operations keep results below the modulus with one conditional subtraction or
 * addition of it. The 16-word square of the prime bounds the double-width sums in addWide.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

public class P256Field {
    private static final long WORD_MASK = 0x00000000ffffffffL;
    private static final int ALL_BITS = -1;
    private static final int MASK_WORD = -1;

    /**
     * The top word is all ones, so the range checks below only run the full comparison when the
     * result's top word is also all ones; any smaller top word already puts the value below the
     * modulus.
     */
    public static final int[] PRIME = new int[]{
            ALL_BITS, ALL_BITS, ALL_BITS, 0, 0, 0, 0x00000001, ALL_BITS};
    /** The prime squared, 16 limbs: the bound of double-width values. */
    public static final int[] EMPTY = squareOfPrime();

    public static void add(int[] x, int[] y, int[] z) {
        int carry = Nat256.add(x, y, z);
        if (carry != 0 || (z[15] & MASK_WORD) == MASK_WORD
                && Nat.gte(16, z, EMPTY))
            Nat.subFrom(16, EMPTY, z);
    }

    /**
     * Folds the final carry from reduce into z: the value is added at words 0 and 7 and subtracted
     * at words 3 and 6. Carries pass through words 1–2 and 4–5 only when one is pending, and the
     * signed long lets the subtractions borrow.
     */
    public static void addSmall(int small, int[] z) {
        long c = 0;
        if (small != 0) {
            long small64 = small & WORD_MASK;

            c += (z[0] & WORD_MASK) + small64;
            z[0] = (int)c;
            c >>= 32;
            if (c != 0) {
                c += (z[1] & WORD_MASK);
                z[1] = (int)c;
                c >>= 32;
                c += (z[2] & WORD_MASK);
                z[2] = (int)c;
                c >>= 32;
            }
            c += (z[3] & WORD_MASK) - small64;
            z[3] = (int)c;
            c >>= 32;
            if (c != 0) {
                c += (z[4] & WORD_MASK);
                z[4] = (int)c;
                c >>= 32;
                c += (z[5] & WORD_MASK);
                z[5] = (int)c;
                c >>= 32;
            }
            c += (z[6] & WORD_MASK) - small64;
            z[6] = (int)c;
            c >>= 32;
            c += (z[7] & WORD_MASK) + small64;
            z[7] = (int)c;
            c >>= 32;
        }
        // subtract the prime on overflow or when the result is not below it
        if (c != 0 || (z[7] & MASK_WORD) == MASK_WORD
                && Nat256.gte(z, PRIME))
            subtractPrime(z);
    }

    /**
     * Double-width addition: a carry out of 16 words, or a sum at or above the prime's square, is
     * brought back by one subtraction of that square.
     */
    public static void addWide(int[] x, int[] y, int[] z) {
        int carry = Nat.add(16, x, y, z);
        if (carry != 0 || (z[15] & MASK_WORD) == MASK_WORD
                && Nat.gte(16, z, EMPTY))
            Nat.subFrom(16, EMPTY, z);
    }

    public static void conditionalAdd(int[] x, int[] y, int[] z) {
        int carry = Nat.add(16, x, y, z);
        if (carry != 0) {
            Nat.copy(16, EMPTY, z);
        }
    }

    /**
     * Computes x + 1 modulo the prime; a carry from the increment or a result at or above the
     * modulus triggers one subtraction.
     */
    public static void normalize(int[] x, int[] z) {
        if (Nat.inc(8, x, z) != 0
                || (z[7] & MASK_WORD) == MASK_WORD
                && Nat256.gte(z, PRIME))
            subtractPrime(z);
    }

    /**
     * Doubles by a one-bit left shift; the bit shifted out of the top word counts as overflow and,
     * like a result at or above the modulus, triggers one subtraction.
     */
    public static void twice(int[] x, int[] z) {
        if (Nat.shiftUpBit(8, x, 0, z) != 0
                || (z[7] & MASK_WORD) == MASK_WORD
                && Nat256.gte(z, PRIME))
            subtractPrime(z);
    }

    /**
     * The carry from adding the prime becomes the top bit shifted back in, so the 257-bit sum
     * halves without loss; with x = 1 the result is (1 + prime) / 2.
     */
    public static void halve(int[] x, int[] z) {
        // An odd value gets the prime added first so the shift stays exact.
        if ((x[0] & 0x00000001) == 0)
            Nat.shiftDownBit(8, x, 0, z);
        else
            Nat.shiftDownBit(8, z, Nat256.add(x, PRIME, z));
    }

    /**
     * The full product goes into a fresh buffer before reduce writes z, so z may be the same array
     * as x or y.
     */
    public static void multiply(int[] x, int[] y, int[] z) {
        int[] tt = Nat256.createExt();
        Nat256.mul(x, y, tt);
        reduce(tt, z);
    }

    /**
     * Zero is handled apart because the prime minus zero would be the modulus itself, which lies
     * outside the reduced range.
     */
    public static void negate(int[] x, int[] z) {
        if (Nat256.isZero(x))
            Nat256.zero(z);
        else
            Nat256.sub(PRIME, x, z);
    }

    /**
     * xx must hold 16 words. The upper words are combined into signed column sums t0–t6, and each
     * column adds its low word of xx plus these sums with signs. The arithmetic shift of cc then
     * carries or borrows into the next column.
     */
    public static void reduce(int[] xx, int[] z) {
        // Folds the upper eight words back into the lower eight words.
        long xx08 = xx[8] & WORD_MASK, xx09 = xx[9] & WORD_MASK;
        long xx10 = xx[10] & WORD_MASK, xx11 = xx[11] & WORD_MASK;
        long xx12 = xx[12] & WORD_MASK, xx13 = xx[13] & WORD_MASK;
        long xx14 = xx[14] & WORD_MASK, xx15 = xx[15] & WORD_MASK;

        // offset by 6 here; the 6 is added back to the final carry below
        xx08 -= 6;

        long t0 = xx08 + xx09;
        long t1 = xx09 + xx10;
        long t2 = xx10 + xx11 - xx15;
        long t3 = xx11 + xx12;
        long t4 = xx12 + xx13;
        long t5 = xx13 + xx14;
        long t6 = xx14 + xx15;

        long cc = 0;

        cc += (xx[0] & WORD_MASK) + t0 - t3 - t5;
        z[0] = (int)cc;
        cc >>= 32;
        cc += (xx[1] & WORD_MASK) + t1 - t4 - t6;
        z[1] = (int)cc;
        cc >>= 32;
        cc += (xx[2] & WORD_MASK) + t2 - t5;
        z[2] = (int)cc;
        cc >>= 32;
        cc += (xx[3] & WORD_MASK) + (t3 << 1) + xx13 - xx15 - t0;
        z[3] = (int)cc;
        cc >>= 32;
        cc += (xx[4] & WORD_MASK) + (t4 << 1) + xx14 - t1;
        z[4] = (int)cc;
        cc >>= 32;
        cc += (xx[5] & WORD_MASK) + (t5 << 1) - t2;
        z[5] = (int)cc;
        cc >>= 32;
        cc += (xx[6] & WORD_MASK) + (t6 << 1) + t5 - t0;
        z[6] = (int)cc;
        cc >>= 32;
        cc += (xx[7] & WORD_MASK) + (xx15 << 1) + xx08 - t2 - t4;
        z[7] = (int)cc;
        cc >>= 32;
        cc += 6;
        addSmall((int)cc, z);
    }

    public static void square(int[] x, int[] z) {
        int[] tt = Nat256.createExt();
        Nat256.square(x, tt);
        reduce(tt, z);
    }

    /**
     * count must be at least 1, and any count of 1 or less squares once; with count = 3 the loop
     * runs twice after the first squaring, giving x to the 8th power.
     */
    public static void squareRepeated(int[] x, int count, int[] z) {
        int[] tt = Nat256.createExt();
        Nat256.square(x, tt);
        reduce(tt, z);
        while (--count > 0) {
            Nat256.square(z, tt);
            reduce(tt, z);
        }
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        int c = Nat256.add(x, y, z);
        if (c != 0 || ((z[7] & MASK_WORD) == MASK_WORD &&
                Nat256.gte(z, PRIME)))
            subtractPrime(z);
    }

    /**
     * The modulus's top word is all ones, so any 256-bit value is below twice the modulus and one
     * subtraction fully reduces it.
     */
    public static int[] fromBigInteger(BigInteger o) {
        int[] z = Nat256.fromBigInteger(o);
        if ((z[7] & MASK_WORD) == MASK_WORD &&
                Nat256.gte(z, PRIME)) {
            Nat256.subFrom(PRIME, z);
        }
        return z;
    }

    /**
     * A borrow means x was below y; adding the modulus to the wrapped difference gives the reduced
     * result.
     */
    public static void subtractReduced(int[] x, int[] y, int[] z) {
        int c = Nat256.sub(x, y, z);
        if (c != 0) {
            addPrime(z);
        }
    }

    /**
     * The final carry is dropped because it cancels the borrow that led to this call.
     */
    private static void addPrime(int[] z) {
        long t0 = (z[0] & WORD_MASK) - 1;
        z[0] = (int) t0;
        t0 >>= 32;
        if (t0 != 0) {
            t0 += (z[1] & WORD_MASK);
            z[1] = (int) t0;
            t0 >>= 32;
            t0 += (z[2] & WORD_MASK);
            z[2] = (int) t0;
            t0 >>= 32;
        }
        t0 += (z[3] & WORD_MASK) + 1;
        z[3] = (int) t0;
        t0 >>= 32;
        if (t0 != 0) {
            t0 += (z[4] & WORD_MASK);
            z[4] = (int) t0;
            t0 >>= 32;
            t0 += (z[5] & WORD_MASK);
            z[5] = (int) t0;
            t0 >>= 32;
        }
        t0 += (z[6] & WORD_MASK) + 1;
        z[6] = (int) t0;
        t0 >>= 32;
        t0 += (z[7] & WORD_MASK) - 1;
        z[7] = (int) t0;
    }

    /**
     * Subtracts the modulus by adding its two's complement word by word, with the same sign
     * pattern as addSmall for a value of 1, and discards the final carry.
     */
    private static void subtractPrime(int[] z) {
        long t0 = (z[0] & WORD_MASK) + 1;
        z[0] = (int) t0;
        t0 >>= 32;
        if (t0 != 0) {
            t0 += (z[1] & WORD_MASK);
            z[1] = (int) t0;
            t0 >>= 32;
            t0 += (z[2] & WORD_MASK);
            z[2] = (int) t0;
            t0 >>= 32;
        }
        t0 += (z[3] & WORD_MASK) - 1;
        z[3] = (int) t0;
        t0 >>= 32;
        if (t0 != 0) {
            t0 += (z[4] & WORD_MASK);
            z[4] = (int) t0;
            t0 >>= 32;
            t0 += (z[5] & WORD_MASK);
            z[5] = (int) t0;
            t0 >>= 32;
        }
        t0 += (z[6] & WORD_MASK) - 1;
        z[6] = (int) t0;
        t0 >>= 32;
        t0 += (z[7] & WORD_MASK) + 1;
        z[7] = (int) t0;
    }

    /**
     * Runs during static initialisation and reads PRIME, so PRIME must stay declared above EMPTY
     * or the multiplication would see null.
     */
    private static int[] squareOfPrime() {
        int[] ext = Nat256.createExt();
        Nat256.mul(PRIME, PRIME, ext);
        return ext;
    }
}
