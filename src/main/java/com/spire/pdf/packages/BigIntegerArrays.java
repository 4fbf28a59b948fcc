/*
 * Static helpers over BigInteger arrays and values: filling, element-wise comparison, range
 * copying, narrowing to int arrays, and dropping the sign byte from a two's-complement encoding.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public final class BigIntegerArrays
{
    private BigIntegerArrays()
    {
    }

    public static void fill(BigInteger[] array, BigInteger value)
    {
        for (int i = array.length - 1; i >= 0; i--)
        {
            array[i] = value;
        }
    }

    public static boolean arrayEquals(BigInteger[] x, BigInteger[] y)
    {
        if (x.length != y.length)
        {
            return false;
        }
        int acc = 0;
        for (int i = 0; i < x.length; i++)
        {
            BigInteger xi = x[i];
            BigInteger yi = y[i];
            // compareTo yields -1, 0 or 1, so acc stays 0 only if every pair is equal, and the
            // loop never exits early.
            acc |= xi.compareTo(yi);
        }
        return acc == 0;
    }

    public static BigInteger[] copyRange(BigInteger[] original, int from, int to)
    {
        BigInteger[] range = new BigInteger[to - from];
        System.arraycopy(original, from, range, 0, to - from);
        return range;
    }

    public static int[] toIntArray(BigInteger[] x)
    {
        int[] y = new int[x.length];
        for (int i = 0; i < y.length; i++)
        {
            y[i] = x[i].intValue();
        }
        return y;
    }

    public static int[] toResidues(int m, BigInteger[] x)
    {
        BigInteger M = BigInteger.valueOf(m);
        int[] xm = new int[x.length];
        for (int i = 0; i < x.length; i++)
        {
            // mod needs m > 0, otherwise it throws ArithmeticException, and gives a residue in [0,
            // m) even for negative elements.
            xm[i] = x[i].mod(M).intValue();
        }
        return xm;
    }

    public static byte[] toUnsignedBytes(BigInteger x)
    {
        byte[] tmp = x.toByteArray();
        // A bit length that is a multiple of 8 means toByteArray added a leading sign byte; e.g.
        // 255 encodes as {0, 0xFF} with bitLength 8, so the copy below keeps just {0xFF}.
        if ((tmp.length == 1) || ((x.bitLength() & 7) != 0))
        {
            return tmp;
        }
        byte[] bs = new byte[x.bitLength() >> 3];
        System.arraycopy(tmp, 1, bs, 0, bs.length);
        return bs;
    }
}
