/*
 * Modular arithmetic on multi-word unsigned integers held as int arrays, least significant word
 * first, using BouncyCastle's Nat routines, with the modulus N fixing the word count. modInverse
 * runs a binary extended Euclid in which montgomeryShiftStep strips factors of two while halving a
 * cofactor modulo N, and copyConditional folds a negative cofactor back into range. The other
 * methods give a word-level inverse, modular add and subtract, and a random value below a bound.
 */
package com.spire.pdf.packages;

import org.bouncycastle.math.raw.Nat;

import java.security.SecureRandom;
import java.util.Random;

public abstract class ModArithmetic
{

	/**
	 * Newton iteration for odd d: each step doubles the count of correct low bits, so five steps
	 * pass 32; d = 3 starts right because 3 * 3 = 9 is 1 mod 8.
	 */
	public static int modInverseWord(int d)
	{
        int x = d; // d*x === 1 mod 2**3
        x *= 2 - d*x; // d*x === 1 mod 2**6
        x *= 2 - d*x; // d*x === 1 mod 2**12
        x *= 2 - d*x; // d*x === 1 mod 2**24
        x *= 2 - d*x; // d*x === 1 mod 2**48
        return x;
	}

	private static void copyConditional(int[] N, int condition, int[] input, int[] output)
	{
	    // A negative carry word means the value lies below zero, so N is added once.
	    if (condition < 0)
	    {
	        Nat.add(N.length, input, N, output);
	    }
	    else
	    {
	        System.arraycopy(input, 0, output, 0, N.length);
	    }

	}

	public static int[] randomBelow(int[] b)
	{
        int len = b.length;
        Random random = new SecureRandom();

		int[] r = Nat.create(len);

        int highest = b[len - 1];
        
        /* Set all bits less significant than the MSB */
        highest |= (highest >>> 1); highest |= (highest >>> 2);
        highest |= (highest >>> 4); highest |= (highest >>> 8);
        highest |= (highest >>> 16);
        do
        {
            for (int i = 0; i != len; i++)
            {
                r[i] = random.nextInt();
            }

            // Trims each draw to the bit length of b's top word so few draws are rejected; any
            // draw at or above b is drawn again.
            r[len - 1] &= highest;

        }
        while (Nat.gte(len, r, b));

        return r;
    }

	public static void montgomeryReduceAdd(
			int[] N, int[] x, int[] y, int[] z)
	{
		int len = N.length;

	    if (Nat.add(len, x, y, z) != 0)
	    {
	        Nat.subFrom(len, N, z);
	    }
	}

	public static void montgomeryReduceSub(
			int[] N, int[] x, int[] y, int[] z)
	{
		int len =  N.length;

        if (Nat.sub(len, x, y, z) != 0)
        {
            Nat.addTo(len, N, z);
        }
	}

	// Strips the trailing zero bits of x and halves y modulo N once per stripped bit.
	private static int montgomeryShiftStep(
			int[] N, int[] x, int xLen, int[] y, int yc)
	{
		int len = N.length;
		int zeroes = 0;

        // x must be non-zero, or this loop never ends.
        while (x[0] == 0)
        {
            zeroes += 32;
            Nat.shiftDownWord(xLen, x, 0);
        }

        int s = trailingZeroBits(x[0]);
        if (s > 0)
        {
        	Nat.shiftDownBits(xLen, x, s, 0);
            zeroes += s;
        }

        for (int i = 0; i < zeroes; ++i)
        {
            // N must be odd: adding or subtracting it makes y even, so the shift halves y exactly
            // modulo N; yc is y's signed extra high word, and its sign picks add or subtract to
            // keep it small.
            if ((y[0] & 1) != 0)
            {
                if (yc < 0)
                {
                    yc += Nat.addTo(len, N, y);
                }
                else
                {
                    yc += Nat.subFrom(len, N, y);
                }
            }

            Nat.shiftDownBit(len, y, yc);
        }

        return yc;
	}

	public static void modInverse(int[] N, int[] x, int[] z)
	{
		int len = N.length;

        if (Nat.isZero(len, x))
        {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (Nat.isOne(len, x))
        {
            System.arraycopy(x, 0, z, 0, len);
            return;
        }

        int[] u = Nat.copy(len, x);

        // Invariant: a * x equals u and b * x equals v modulo N, starting from a = 1, u = x and b
        // = 0, v = N.
        int[] a = Nat.create(len);
        a[0] = 1;
        int ac = 0;

        if ((u[0] & 1) == 0)
        {
            ac = montgomeryShiftStep(N, u, len, a, ac);
        }

        if (Nat.isOne(len, u))
        {
            copyConditional(N, ac, a, z);
            return;
        }

        int[] v = Nat.copy(len, N);

        int[] b = Nat.create(len);
        int bc = 0;

        int uvLen = len;
        // Each round subtracts the smaller of u and v from the larger and strips factors of two;
        // it stops only when one reaches 1, which needs x coprime to N.
        for (;;)
        {
            while (u[uvLen - 1] == 0 && v[uvLen - 1] == 0)
            {
                --uvLen;
            }

            if (Nat.gte(uvLen, u, v))
            {
                Nat.subFrom(uvLen, v, u);

                // The cofactors follow the same subtraction, with ac and bc as their signed high
                // words.
                ac += Nat.subFrom(len, b, a) - bc;
                ac = montgomeryShiftStep(N, u, uvLen, a, ac);

                if (Nat.isOne(uvLen, u))
                {
                    copyConditional(N, ac, a, z);
                    return;
                }
            }
            else
            {
                Nat.subFrom(uvLen, u, v);

                bc += Nat.subFrom(len, a, b) - ac;
                bc = montgomeryShiftStep(N, v, uvLen, b, bc);

                if (Nat.isOne(uvLen, v))
                {
                    copyConditional(N, bc, b, z);
                    return;
                }
            }
        }
	}

	private static int trailingZeroBits(int x)
	{
		int count = 0;
        while ((x & 1) == 0)
        {
            ++count;
            x >>>= 1;
        }
        return count;
	}
}
