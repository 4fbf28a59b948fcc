package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * A ternary polynomial (coefficients -1, 0 and 1) held densely, as all its coefficients: the
 * form RandomSource.createCodec makes where the sparse ProductFormPolynomial is not asked for.
 * Products with other polynomials are cyclic convolutions modulo X^N - 1.
 */
public class MatrixFactory implements Matrix
{
    private final int[] coeffs;

    public MatrixFactory(int[] coeffs)
    {
        // The array is kept, not copied, so reset also clears the caller's array.
        this.coeffs = coeffs;
    }

    /** A random polynomial of n coefficients, numOnes of them 1 and numNegOnes of them -1. */
    public static MatrixFactory random(int n, int numOnes, int numNegOnes, SecureRandom random)
    {
        return new MatrixFactory(RandomSource.randomTernaryArray(n, numOnes, numNegOnes, random));
    }

    @Override
    public void reset()
    {
        for (int i = 0; i < coeffs.length; i++)
        {
            coeffs[i] = 0;
        }
    }

    /** The indices of the coefficients that are 1. */
    @Override
    public int[] getCounts()
    {
        return indicesOf(1);
    }

    /** The indices of the coefficients that are -1. */
    @Override
    public int[] getIndices()
    {
        return indicesOf(-1);
    }

    private int[] indicesOf(int value)
    {
        // Counted first so the result is sized exactly; indices come out ascending.
        int count = 0;
        for (int c : coeffs)
        {
            if (c == value)
            {
                count++;
            }
        }
        int[] result = new int[count];
        int k = 0;
        for (int i = 0; i < coeffs.length; i++)
        {
            if (coeffs[i] == value)
            {
                result[k++] = i;
            }
        }
        return result;
    }

    @Override
    public int getSize()
    {
        return coeffs.length;
    }

    @Override
    public IntArrayHolder getTransform()
    {
        // A copy, so the holder can be changed without touching these coefficients.
        return new IntArrayHolder(coeffs.clone());
    }

    @Override
    public IntArrayHolder concat(IntArrayHolder b)
    {
        int n = coeffs.length;
        int[] bCoeffs = b.coeffs;
        // Both operands need the same n; a mismatch throws rather than padding.
        if (bCoeffs.length != n)
        {
            throw new IllegalArgumentException("Number of coefficients must be the same");
        }
        int[] c = new int[n];
        for (int i = 0; i < n; i++)
        {
            if (coeffs[i] == 0)
            {
                continue;
            }
            for (int j = 0; j < n; j++)
            {
                // The index wraps modulo n, as X^n = 1: with n = 3, X times {1, 2, 3} gives {3, 1,
                // 2}.
                c[(i + j) % n] += coeffs[i] * bCoeffs[j];
            }
        }
        return new IntArrayHolder(c);
    }

    @Override
    public BigPolynomial transformRect(BigPolynomial b)
    {
        int n = coeffs.length;
        BigInteger[] bCoeffs = b.coefficients;
        if (bCoeffs.length != n)
        {
            throw new IllegalArgumentException("Number of coefficients must be the same");
        }
        BigInteger[] c = new BigInteger[n];
        for (int k = 0; k < n; k++)
        {
            c[k] = BigInteger.ZERO;
        }
        for (int i = 0; i < n; i++)
        {
            if (coeffs[i] == 0)
            {
                continue;
            }
            for (int j = 0; j < n; j++)
            {
                int k = (i + j) % n;
                // Any nonzero coefficient other than 1 is taken as -1, which holds only for
                // ternary coefficients.
                c[k] = coeffs[i] == 1 ? c[k].add(bCoeffs[j]) : c[k].subtract(bCoeffs[j]);
            }
        }
        return new BigPolynomial(c);
    }

    /** The product with b, its coefficients reduced modulo the modulus. */
    @Override
    public IntArrayHolder scale(IntArrayHolder b, int modulus)
    {
        IntArrayHolder c = concat(b);
        c.shift(modulus);
        return c;
    }
}
