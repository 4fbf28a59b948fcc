/*
 * Does arithmetic modulo a fixed prime that is held as twelve 32-bit limbs, least significant
 * first. Products and squares are formed at full width by Nat384 and then folded back by
 * reduceWide, which passes its last carry to addCarry. Additions, doublings and increments correct
 * their result through subtractModulus, and subtractions correct theirs through addModulus. The
 * modular methods rely on their inputs already being below the prime, so one correction is enough.
 * The 24-limb helpers keep double-width values below the squared prime by means of emptyLimbs and
 * noLimbs.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat384;

public class P384Field {
    /**
     * The modulus, least significant limb first. Its top limb is all ones, so any value with a
     * smaller top limb is already below it, and its lowest limb is all ones, so the modulus is
     * odd.
     */
    public static final int[] primeLimbs = new int[]{
            0xffffffff, 0x00000000, 0x00000000, 0xffffffff,
            0xfffffffe, 0xffffffff, 0xffffffff, 0xffffffff,
            0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff
    };

    /**
     * Used as a quick filter on the top limb: only a value whose top limb equals this can reach
     * the modulus, so the full Nat.gte comparison runs only in that case.
     */
    private static final int unitInverse = 0xffffffff;
    private static final int modulusInverse = 0xffffffff;
    /**
     * Masking with this reads a signed int limb as its unsigned 32-bit value inside a long.
     */
    private static final long limbMask = 0xffffffffL;
    /** 2^768 less the prime squared: adding it subtracts the square from a double-width value. */
    private static final int[] noLimbs = complementOfSquare();

    /** The prime squared, 24 limbs: the bound of double-width values. */
    public static final int[] emptyLimbs = squareOfPrime();

    // Doubles x into z (shift up by one bit) and reduces once below the prime.
    public static void add(int[] x, int[] z) {
        // shiftUpBit returns the bit pushed out of the top, and a 1 means 2x passed 2^384. Since x
        // is below the prime, 2x is below twice the prime, so a single subtraction brings it back
        // into range.
        if (Nat.shiftUpBit(12, x, 0, z) != 0
                || (z[11] == unitInverse && Nat.gte(12, z, primeLimbs))) {
            subtractModulus(z);
        }
    }

    // Increments x by one into z and reduces once below the prime.
    public static void addModP(int[] x, int[] z) {
        if (Nat.inc(12, x, z) != 0
                || (z[11] == unitInverse && Nat.gte(12, z, primeLimbs))) {
            subtractModulus(z);
        }
    }

    public static void square(int[] a, int[] z) {
        // The full product goes into a separate 24-limb buffer, so z may be the same array as an
        // input.
        int[] limbs = Nat.create(24);

        Nat384.square(a, limbs);

        reduceWide(limbs, z);
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        int[] limbs = Nat.create(24);

        Nat384.mul(x, y, limbs);

        reduceWide(limbs, z);
    }

    // Adds 2^384 - P to z, which subtracts the prime modulo 2^384.
    private static void subtractModulus(int[] z) {
        // acc is a signed long, so after >>= 32 a borrow stays as -1 and is taken from the next
        // limb. For example, z[0] = 0xffffffff gives acc = 2^32, which leaves z[0] = 0 and carries
        // 1 into limb 1, where the +1 and -1 cancel.
        long acc = (z[0] & limbMask) + 1;
        z[0] = (int)acc;
        acc >>= 32;
        acc += (z[1] & limbMask) - 1;
        z[1] = (int)acc;
        acc >>= 32;
        // The constant adds nothing to limb 2, so limb 2 is touched only when a carry or borrow is
        // pending.
        if (acc != 0) {
            acc += (z[2] & limbMask);
            z[2] = (int)acc;
            acc >>= 32;
        }
        acc += (z[3] & limbMask) + 1;
        z[3] = (int)acc;
        acc >>= 32;
        acc += (z[4] & limbMask) + 1;
        z[4] = (int)acc;
        acc >>= 32;
        // A carry past limb 4 ripples up through the higher limbs. Any carry out of limb 11 is the
        // 2^384 that this step is meant to drop.
        if (acc != 0) {
            Nat.incAt(12, z, 5);
        }
    }

    // Subtracts 2^384 - P from z, which adds the prime modulo 2^384.
    private static void addModulus(int[] z) {
        // This mirrors subtractModulus with every sign flipped, and decAt passes a borrow out of
        // limb 4 upward.
        long acc = (z[0] & limbMask) - 1;
        z[0] = (int)acc;
        acc >>= 32;
        acc += (z[1] & limbMask) + 1;
        z[1] = (int)acc;
        acc >>= 32;
        if (acc != 0) {
            acc += (z[2] & limbMask);
            z[2] = (int)acc;
            acc >>= 32;
        }
        acc += (z[3] & limbMask) - 1;
        z[3] = (int)acc;
        acc >>= 32;
        acc += (z[4] & limbMask) - 1;
        z[4] = (int)acc;
        acc >>= 32;
        if (acc != 0) {
            Nat.decAt(12, z, 5);
        }
    }

    public static void halve(int[] x, int[] z) {
        // An even value halves exactly with a right shift.
        if ((x[0] & 1) == 0) {
            Nat.shiftDownBit(12, x, 0, z);
            return;
        }

        // For odd x, x + P is even because the modulus is odd. The carry c out of limb 11 becomes
        // the top bit when shiftDownBit moves everything down one place.
        int c = Nat.add(12, x, primeLimbs, z);

        Nat.shiftDownBit(12, z, c);
    }

    // Subtracts y from x into z, adding the prime back on borrow.
    public static void multiplyAndAdjust(int[] x, int[] y, int[] z) {
        // With both inputs below the prime, the subtraction borrows only when x < y, and a single
        // correction then restores the range.
        if (Nat.sub(12, x, y, z) != 0)
        {
            addModulus(z);
        }
    }

    public static int[] fromBigInteger(BigInteger x) {
        // The modulus is above 2^383, so any 384-bit value is below twice the modulus, and one
        // in-place subtraction reduces it.
        int[] z = Nat.fromBigInteger(384, x);
        if (z[11] == unitInverse && Nat.gte(12, z, primeLimbs)) {
            Nat.subFrom(12, primeLimbs, z);
        }
        return z;
    }

    // Subtracts two double-width values, correcting on borrow.
    public static void multiplyMod(int[] a, int[] b, int[] dst) {
        // On a borrow the 24-limb difference has wrapped modulo 2^768. Subtracting noLimbs there
        // is the same as adding the squared prime, which makes the value nonnegative again.
        if(Nat.sub(24, a, b, dst) != 0){
            if(Nat.subFrom(noLimbs.length, noLimbs, dst) != 0){
                Nat.decAt(24, dst, noLimbs.length);
            }
        }
    }

    // Negates xx into z modulo the prime; zero stays zero.
    public static void reduce(int[] xx, int[] z) {
        // Zero is handled separately because P - 0 would give the prime itself, which is not a
        // reduced value.
        if (Nat.isZero(12, xx)) {
            Nat.zero(12, z);
            return;
        }

        // For xx from 1 to P-1, the result P - xx stays in that same range and never borrows.
        Nat.sub(12, primeLimbs, xx, z);
    }

    // Folds a 768-bit value back into 384 bits modulo the prime.
    public static void reduceWide(int[] xx, int[] z) {
        // xx00 to xx07 are limbs 16 to 23, and xx08 to xx14 are sums of high limbs shared by
        // several outputs. The folding of limbs 12 to 23 uses the fact that 2^384 is congruent to
        // the constant that subtractModulus adds.
        long xx00 = xx[16] & limbMask;
        long xx01 = xx[17] & limbMask;
        long xx02 = xx[18] & limbMask;
        long xx03 = xx[19] & limbMask;
        long xx04 = xx[20] & limbMask;
        long xx05 = xx[21] & limbMask;
        long xx06 = xx[22] & limbMask;
        long xx07 = xx[23] & limbMask;
        // The -1 here is undone by the t++ after limb 11, so the value as a whole is unchanged and
        // only the carry passed to addCarry holds the +1.
        long xx08 = (xx[12] & limbMask) + xx04 - 1;
        long xx09 = (xx[13] & limbMask) + xx06;
        long xx10 = (xx[14] & limbMask) + xx06 + xx07;
        long xx11 = (xx[15] & limbMask) + xx07;
        long xx12 = xx01 + xx05;
        long xx13 = xx05 - xx07;
        long xx14 =  xx06 - xx07;

        // t is signed and shifted arithmetically, so each limb hands on either a carry or a
        // borrow. After limb 11 it counts the units of 2^384 that are still to be folded.
        long t = 0;

        t += (xx[0] & limbMask) + xx08 + xx13;
        z[0] = (int)t;
        t >>= 32;
        t += (xx[1] & limbMask) + xx07 - xx08 + xx09;
        z[1] = (int)t;
        t >>= 32;
        t += (xx[2] & limbMask) - xx05 - xx09 + xx10;
        z[2] = (int)t;
        t >>= 32;
        t += (xx[3] & limbMask) + xx08 - xx10 + xx11 + xx13;
        z[3] = (int)t;
        t >>= 32;
        t += (xx[4] & limbMask) + xx00 + xx05 + xx08 + xx09 - xx11 + xx13;
        z[4] = (int)t;
        t >>= 32;
        t += (xx[5] & limbMask) - xx00 + xx09 + xx10 + xx12;
        z[5] = (int)t;
        t >>= 32;
        t += (xx[6] & limbMask) + xx02 - xx01 + xx10 + xx11;
        z[6] = (int)t;
        t >>= 32;
        t += (xx[7] & limbMask) + xx00 + xx03 - xx02 + xx11;
        z[7] = (int)t;
        t >>= 32;
        t += (xx[8] & limbMask) + xx00 + xx01 + xx04 - xx03;
        z[8] = (int)t;
        t >>= 32;
        t += (xx[9] & limbMask) + xx02 - xx04 + xx12;
        z[9] = (int)t;
        t >>= 32;
        t += (xx[10] & limbMask) + xx02 + xx03 - xx13 + xx14;
        z[10] = (int)t;
        t >>= 32;
        t += (xx[11] & limbMask) + xx03 + xx04 - xx14;
        z[11] = (int)t;
        t >>= 32;
        t++;

        addCarry((int)t, z);
    }
    // Folds a carry word into z and reduces once below the prime.
    public static void addCarry(int c, int[] z){
        long acc = 0;
        // c is read as unsigned, and these steps add c times the same limb pattern that
        // subtractModulus adds. Limb 2 is touched only when a carry is pending.
        if (c != 0) {
            long c64 = c & limbMask;
            acc += (z[0] & limbMask) + c64;
            z[0] = (int)acc;
            acc >>= 32;
            acc += (z[1] & limbMask) - c64;
            z[1] = (int)acc;
            acc >>= 32;
            if (acc != 0) {
                acc += (z[2] & limbMask);
                z[2] = (int)acc;
                acc >>= 32;
            }
            acc += (z[3] & limbMask) + c64;
            z[3] = (int) acc;
            acc >>= 32;
            acc += (z[4] & limbMask) + c64;
            z[4] = (int)acc;
            acc >>= 32;
        }
        // By precedence this reads as (carry && incAt overflow) || (top limb all ones && z >= P),
        // so either an overflow past limb 11 or a value at or above the prime triggers one
        // subtraction.
        if (acc != 0 && Nat.incAt(12, z, 5) != 0|| (z[11] == unitInverse && Nat.gte(12, z, primeLimbs))) {
            subtractModulus(z);
        }
    }
    // Adds two double-width values, correcting on overflow.
    public static void reduceWithCarry(int[] a, int[] b, int[] z){
        // The full comparison with emptyLimbs runs only when the sum did not overflow and its top
        // limb is all ones. In either case adding noLimbs subtracts the squared prime modulo
        // 2^768, and incAt passes on its carry.
        if ((Nat.add(24, a, b, z) !=0 || (z[23] == unitInverse&&Nat.gte(24, z, emptyLimbs)))
                && Nat.addTo(noLimbs.length, noLimbs, z) != 0){
            Nat.incAt(24, z, noLimbs.length);
        }
    }
    public static void squareRepeated(int[] x, int count, int[] z){
        // For example, count = 3 squares three times and leaves x^8 in z. A count of 1 or less
        // still squares once, because the first squaring runs before the loop test.
        int[] tt = Nat.create(24);
        Nat384.square(x, tt);
        reduceWide(tt, z);
        // The reduced result stays in z between rounds and tt is reused, so z may be the same
        // array as x.
        while (--count > 0){
            Nat384.square(z, tt);
            reduceWide(tt,z);
        }
    }
    public static void addWithReduction(int[] a, int[] b, int[] z){
        // && binds tighter than ||, so the comparison with the prime runs only when the addition
        // did not overflow.
        if (Nat.add(12, a, b, z) != 0 || z[11] == unitInverse && Nat.gte(12, z, primeLimbs)){
            subtractModulus(z);
        }
    }

    private static int[] squareOfPrime() {
        int[] ext = Nat.create(24);
        // primeLimbs is declared above noLimbs and emptyLimbs, so it is already initialised when
        // their static initialisers call this method.
        Nat384.mul(primeLimbs, primeLimbs, ext);
        return ext;
    }

    private static int[] complementOfSquare() {
        int[] ext = squareOfPrime();
        int[] z = Nat.create(24);
        // z starts at zero, so 0 - P^2 with the final borrow dropped leaves 2^768 - P^2 in the
        // same array.
        Nat.sub(24, z, ext, z);
        return z;
    }
}
