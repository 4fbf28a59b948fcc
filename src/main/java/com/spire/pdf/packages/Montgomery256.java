/*
 * Performs Montgomery arithmetic modulo a 256-bit m held as eight 32-bit words, lowest word first.
 * The multiply methods accumulate x*y into z and divide by 2^256 one word per step; a single
 * conditional subtraction of m then brings the result below m. The reduce methods do the same
 * division on x alone, in place. The variants differ in how each step's multiple k of m is found:
 * either from a supplied word inverse acc, or by relying on m[0] being all ones.
 */
package com.spire.pdf.packages;

import org.bouncycastle.math.raw.Nat256;

public abstract class Montgomery256
{
    private static final long WORD_MASK = 0xffffffffL;

    /**
     * Newton iteration for the inverse of x modulo 2^32: for odd x the start value is already
     * right in its low 3 bits, and each line doubles that, giving 6, 12, 24 and then 48 bits,
     * which is at least 32.
     */
    public static int inverseWord(int x)
    {
        int inv = x;
        inv *= 2 - x * inv;
        inv *= 2 - x * inv;
        inv *= 2 - x * inv;
        inv *= 2 - x * inv;
        return inv;
    }

    // Each step uses the low word of the partial sum as the multiple of m
    public static void montgomeryMultiply(int[] x, final int[] y, int[] z, final int[] m)
    {
        // z is read as well as written, so its incoming value is added to x*y; it must start at
        // zero for a plain product and must not share storage with x or y.
        int zHigh = 0;
        long yVal = y[0] & WORD_MASK;
        for (int i = 0; i < 8; ++i)
        {
            long xVal = x[i] & WORD_MASK;
            long t = xVal * yVal + (z[0] & WORD_MASK);
            long k = t & WORD_MASK;
            // This equals (t + k*m[0]) >>> 32 only when m[0] is 0xFFFFFFFF: then k*m[0] = k*2^32 -
            // k, and subtracting k cancels the low word of t.
            long carry = (t >>> 32) + k;

            for (int j = 1; j < 8; ++j)
            {
                long xy = xVal * (y[j] & WORD_MASK);
                long km = k * (m[j] & WORD_MASK);
                carry += (xy & WORD_MASK) + (km & WORD_MASK) + (z[j] & WORD_MASK);
                z[j - 1] = (int) carry;
                carry = (carry >>> 32) + (xy >>> 32) + (km >>> 32);
            }

            carry += (zHigh & WORD_MASK);

            z[7] = (int) carry;
            zHigh = (int) (carry >>> 32);
        }

        // zHigh catches a carry out of the eighth word; one subtraction is enough when both inputs
        // are below m.
        if (zHigh != 0 || Nat256.gte(z, m))
        {
            Nat256.sub(z, m, z);
        }
    }

    public static void montgomeryMultiplyWithInverse(int[] x, final int[] y, int[] z, final int[] m, int acc)
    {
        int zHigh = 0;
        long yVal = y[0] & WORD_MASK;
        for (int i = 0; i < 8; ++i)
        {
            long z0 = (z[0] & WORD_MASK);
            long xVal = x[i] & WORD_MASK;
            long xy0 = xVal * yVal;
            long t = (xy0 & WORD_MASK) + z0;
            // acc must satisfy m[0]*acc ≡ -1 mod 2^32, so that t + k*m[0] has a zero low word and
            // can be shifted down exactly.
            long k = ((int) t * acc) & WORD_MASK;
            long km0 = k * (m[0] & WORD_MASK);
            long carry = ((t + (km0 & WORD_MASK)) >>> 32) + (xy0 >>> 32) + (km0 >>> 32);

            for (int j = 1; j < 8; ++j)
            {
                long xy = xVal * (y[j] & WORD_MASK);
                long km = k * (m[j] & WORD_MASK);
                carry += (xy & WORD_MASK) + (km & WORD_MASK) + (z[j] & WORD_MASK);
                z[j - 1] = (int) carry;
                carry = (carry >>> 32) + (xy >>> 32) + (km >>> 32);
            }

            carry += (zHigh & WORD_MASK);

            z[7] = (int) carry;
            zHigh = (int) (carry >>> 32);
        }

        if (zHigh != 0 || Nat256.gte(z, m))
        {
            Nat256.sub(z, m, z);
        }
    }

    /**
     * Computes x*2^-256 mod m in place, with acc playing the same role as in
     * montgomeryMultiplyWithInverse.
     */
    public static void montgomeryReduce(int[] x, final int[] m, int acc)
    {
        for (int i = 0; i < 8; ++i)
        {
            long z0 = (x[0] & WORD_MASK);
            long t = (z0 * acc) & WORD_MASK;
            long carry = t * (m[0] & WORD_MASK) + z0;
            carry >>>= 32;
            for (int j = 1; j < 8; ++j)
            {
                carry += t * (m[j] & WORD_MASK) + (x[j] & WORD_MASK);
                x[j - 1] = (int) carry;
                carry >>>= 32;
            }

            x[7] = (int) carry;
        }

        if (Nat256.gte(x, m))
        {
            Nat256.sub(x, m, x);
        }
    }

    public static void montgomeryReduceInPlace(int[] x, final int[] m)
    {
        for (int i = 0; i < 8; ++i)
        {
            long t = x[0] & WORD_MASK;
            // With m[0] all ones, t + t*m[0] shifted down by 32 bits is just t, so this step needs
            // no multiply by m[0].
            long carry = t;
            for (int j = 1; j < 8; ++j)
            {
                carry += t * (m[j] & WORD_MASK) + (x[j] & WORD_MASK);
                x[j - 1] = (int) carry;
                carry >>>= 32;
            }

            x[7] = (int) carry;
        }

        if (Nat256.gte(x, m))
        {
            Nat256.sub(x, m, x);
        }
    }
}
