/*
 * Does arithmetic modulo the prime 2^521 - 1, with each value held in 17 32-bit words, lowest
 * first, whose top word uses only 9 bits. multiply and square build 33-word products, and reduce
 * folds them back; the Mod methods pair these steps using a scratch buffer. Because 2^521 ≡ 1
 * modulo this prime, bits past 521 are folded in by adding them to the low end, and an all-ones
 * result, which equals the prime, becomes zero.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat512;

public class P521Field
{

    public static final int[] prime = new int[]{ 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0x000001FF };

    private static final int limbMask = 0x000001FF;

    public static void multiply(int[] x, final int[] y, int[] z)
    {
        // Multiplies the low 16 words, then adds the cross terms with the 9-bit top words at word
        // 16; x16*y16 fits in 18 bits, so word 32 cannot overflow.
        Nat512.mul(x, y, z);
        int x16 = x[16];
        int y16 = y[16];
        z[32] = Nat.mul31BothAdd(16, x16, y, y16, x, z, 16) + x16 * y16;
    }

    public static void squareRepeated(int[] x, int count, int[] z)
    {
        // The first square runs even when count is 0 or less, so count = 3 gives x^8 and count = 1
        // matches squareMod.
        int[] tt = Nat.create(33);
        square(x, tt);
        reduce(tt, z);
        while (--count > 0)
        {
            square(z, tt);
            reduce(tt, z);
        }
    }

    public static void multiplyMod(int[] x, final int[] y, int[] z)
    {
        int[] tt = Nat.create(33);
        multiply(x, y, tt);
        reduce(tt, z);
    }

    // Reduces a 33-word product into the 17 words of z
    public static void reduce(int[] x, int[] z)
    {
        int x32 = x[32];
        // z receives bits 521 and up of the product, shifted down, and t collects word 16 of that
        // value plus the low 521 bits.
        int t = ((Nat.shiftDownBits(16, x, 16, 9, x32, z, 0) >>> 23) + (x32 >>> 9))
                + Nat.addTo(16, x, z);
        // A carry past bit 520, or a sum equal to the prime, adds 1 and drops bit 521, which is
        // the fold for 2^521 ≡ 1.
        if (t > limbMask
                || (t == limbMask && Nat.eq(16, z, prime)))
        {
            t += Nat.inc(16, z);
            t &= limbMask;
        }
        z[16] = t;
    }

    public static void addOne(int[] x, int[] z)
    {
        int t = Nat.inc(16, x, z) + x[16];
        if (t > limbMask
                || (t == limbMask && Nat.eq(16, z, prime)))
        {
            t += Nat.inc(16, z);
            t &= limbMask;
        }
        z[16] = t;
    }

    public static void halve(int[] x, int[] z)
    {
        int x16 = x[16];
        // Halving is a 521-bit right rotation in which bit 0 moves to bit 520: 1 halves to 2^520,
        // and doubling that gives 2^521 ≡ 1.
        int c = Nat.shiftDownBit(16, x, x16, z);
        z[16] = (x16 >>> 1) | (c >>> 23);
    }

    public static int[] fromBigInteger(BigInteger x)
    {
        int[] z = Nat.fromBigInteger(521, x);
        // An input equal to the prime is stored as zero.
        if (Nat.eq(17, z, prime))
        {
            Nat.zero(17, z);
        }
        return z;
    }

    public static void negate(int[] x, int[] z)
    {
        if (Nat.isZero(17, x))
        {
            Nat.zero(17, z);
        }
        else
        {
            Nat.sub(17, prime, x, z);
        }
    }

    public static void normalize(int[] z)
    {
        int z16 = z[16];
        int t = z16 >>> 9;
        int u = Nat.addWordTo(16, t, z) + (z16 & limbMask);
        if (u > limbMask
                || (u == limbMask && Nat.eq(16, z, prime)))
        {
            u += Nat.inc(16, z);
            u &= limbMask;
        }
        z[16] = u;
    }

    public static void square(int[] x, int[] z)
    {
        Nat512.square(x, z);
        int x16 = x[16], c = Nat.mulWordAddTo(16, x16 << 1, x, 0, z, 16);
        z[32] = c + (x16 * x16);
    }

    public static void squareMod(int[] x, int[] z)
    {
        int[] tt = Nat.create(33);
        square(x, tt);
        reduce(tt, z);
    }

    public static void add(int[] x, int[] y, int[] z)
    {
        int t = (Nat.add(16, x, y, z) + x[16]) + y[16];
        // For example, (p-1) + 1 equals p: the increment carries through all 521 bits, and masking
        // leaves 0.
        if (t > limbMask
                || (t == limbMask && Nat.eq(16, z, prime)))
        {
            t += Nat.inc(16, z);
            t &= limbMask;
        }
        z[16] = t;
    }

    public static void subtract(int[] x, int[] y, int[] z)
    {
        int t = (Nat.sub(16, x, y, z) + x[16]) - y[16];
        // A borrow is folded by subtracting 1 more: 0 - 1 leaves all ones in the low words with t
        // = -1, dec puts 0xFFFFFFFE in word 0, and masking sets t to 0x1FF, giving p - 1.
        if (t < 0)
        {
            t += Nat.dec(16, z);
            t &= limbMask;
        }
        z[16] = t;
    }

    public static void twice(int[] x, int[] z)
    {
        int x16 = x[16];
        // Doubling is a left rotation: bit 520 moves into bit 0 through the shifted-in carry, so
        // 2^520 doubles to 1.
        int c = Nat.shiftUpBit(16, x, x16 << 23, z);
        z[16] = ((x16 << 1) | c) & limbMask;
    }
}
