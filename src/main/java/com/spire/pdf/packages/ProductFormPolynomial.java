/*
 * Holds a polynomial whose coefficients are only -1, 0 or 1, storing just the indices of the +1
 * and the -1 coefficients. transformRect and concat multiply another polynomial by it cyclically,
 * so index positions wrap around the degree. toByteArray and fromStream pack each index list into
 * 11-bit fields. The stored counts are not written, so a reader must pass the same df1 and df2.
 * The index arrays are returned directly by getCounts and getIndices, so callers share them with
 * this object.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.SecureRandom;

public class ProductFormPolynomial
    implements Matrix
{
    private int[] ones;
    private int[] minusOnes;

    private int degree;  // n
    private static final int modulusBase = 11;

    public ProductFormPolynomial(int degree, int[] ones, int[] minusOnes)
    {
        this.degree = degree;
        this.ones = ones;
        this.minusOnes = minusOnes;
    }

    /**
     * Splits dense coefficients into index lists. For example, [1, 0, -1, 1] gives ones {0, 3},
     * minusOnes {2} and degree 4. Both lists are first sized to degree and then copied with the
     * counts actually filled.
     */
    public ProductFormPolynomial(int[] coeffs)
    {
        this.degree = coeffs.length;
        this.ones = new int[degree];
        this.minusOnes = new int[degree];
        int onesCtr = 0;
        int minusOnesCtr = 0;
        for (int i = 0; i < degree; i++)
        {
            switch (coeffs[i])
            {
            case 1:
                ones[onesCtr++] = i;
                break;
            case -1:
                minusOnes[minusOnesCtr++] = i;
                break;
            case 0:
                break;
            default:
                // Any coefficient other than -1, 0 or 1 is rejected.
                throw new IllegalArgumentException(ParameterErrors.describe("") + coeffs[i] + XrefEntry.unscramble(""));
            }
        }
        this.ones = ByteArrays.copyOf(this.ones, onesCtr);
        this.minusOnes = ByteArrays.copyOf(this.minusOnes, minusOnesCtr);
    }

    public ProductFormPolynomial(IntArrayHolder base)
    {
        this(base.coeffs);
    }

    public static ProductFormPolynomial fromStream(InputStream inStream, int N, int df1, int df2)
        throws IOException
    {
        int maxCoeff1 = 2 * 1024;
        // maxCoeff1 - 1 = 2047 has 21 leading zeros, so each index takes 11 bits. For example, df1
        // = 3 needs (33 + 7) / 8 = 5 bytes.
        int bits = 32 - Integer.numberOfLeadingZeros(maxCoeff1 - 1);

        int t1BitLen = (df1 * bits + 7) / 8;
        byte[] t1Data = RandomSource.readFully(inStream, t1BitLen);
        int[] t1 = PolyCodec.unpackBitFields(t1Data, df1, maxCoeff1);

        int t2BitLen = (df2 * bits + 7) / 8;
        byte[] t2Data = RandomSource.readFully(inStream, t2BitLen);
        int[] t2 = PolyCodec.unpackBitFields(t2Data, df2, maxCoeff1);

        return new ProductFormPolynomial(N, t1, t2);
    }

    /**
     * Writes the ones indices, then the minusOnes indices, with the same 11-bit packing that
     * fromStream reads back.
     */
    public byte[] toByteArray()
    {
        int maxCoeff = 2 * 1024;
        byte[] b1 = PolyCodec.packFixedWidth(ones, maxCoeff);
        byte[] b2 = PolyCodec.packFixedWidth(minusOnes, maxCoeff);
        byte[] b3 = ByteArrays.copyOf(b1, b1.length + b2.length);
        System.arraycopy(b2, 0, b3, b1.length, b2.length);

        return b3;
    }

    @Override
    public int[] getCounts()
    {
        return ones;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + degree;
        result = prime * result + ByteArrays.hashArray(minusOnes);
        result = prime * result + ByteArrays.hashArray(ones);

        return result;
    }

    @Override
    public int getSize()
    {
        return degree;
    }

    @Override
    public int[] getIndices()
    {
        return minusOnes;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }

        ProductFormPolynomial other = (ProductFormPolynomial)obj;
        if (degree != other.degree)
        {
            return false;
        }
        if (!ByteArrays.arraysEqual(minusOnes, other.minusOnes))
        {
            return false;
        }
        if (!ByteArrays.arraysEqual(ones, other.ones))
        {
            return false;
        }

        return true;
    }

    @Override
    public IntArrayHolder getTransform()
    {
        // Expands the index lists back into dense coefficients. If an index is in both lists, -1
        // wins because it is written second.
        int[] coeffs = new int[degree];
        for (int t = 0; t < ones.length; t++)
        {
            coeffs[ones[t]] = 1;
        }
        for (int t = 0; t < minusOnes.length; t++)
        {
            coeffs[minusOnes[t]] = -1;
        }

        return new IntArrayHolder(coeffs);
    }

    @Override
    public BigPolynomial transformRect(BigPolynomial b)
    {
        BigInteger[] bCoeffs = b.coefficients;
        if (bCoeffs.length != degree)
        {
            throw new IllegalArgumentException(XrefEntry.unscramble(""));
        }

        BigInteger[] c = new BigInteger[degree];
        for (int k = 0; k < degree; k++)
        {
            c[k] = BigInteger.ZERO;
        }

        // For each index m, adds b shifted cyclically by m: c[j] gains b[(j - m) mod degree]. For
        // example, with degree 3 and ones {1}, c becomes [b2, b0, b1], which is X·b with X³
        // wrapping to 1.
        for (int k = 0; k != ones.length; k++)
        {
            int m = (this.ones[k]);
            int i = (degree - 1 - m);
            for (int j = (degree - 1); j >= 0; j--)
            {
                c[j] = c[j].add(bCoeffs[i]);
                i--;
                if (i < 0)
                {
                    i = (degree - 1);
                }
            }
        }

        // Same cyclic shift as above, but subtracted for each -1 coefficient, so the result is the
        // full product with b.
        for (int k = 0; k != minusOnes.length; k++)
        {
            int m = (minusOnes[k]);
            int i = (degree - 1 - m);
            for (int j = (degree - 1); j >= 0; j--)
            {
                c[j] = c[j].subtract(bCoeffs[i]);
                i--;
                if (i < 0)
                {
                    i = (degree - 1);
                }
            }
        }

        return new BigPolynomial(c);
    }

    @Override
    public IntArrayHolder concat(IntArrayHolder b)
    {
        // Same cyclic product as transformRect, using int coefficients instead of BigInteger. b
        // must have exactly degree coefficients.
        int[] bCoeffs = b.coeffs;
        if (bCoeffs.length != degree)
        {
            throw new IllegalArgumentException(ParameterErrors.describe(""));
        }

        int[] c = new int[degree];

        for (int k = 0; k != ones.length; k++)
        {
            int m = (this.ones[k]);
            int i = (degree - 1 - m);
            for (int j = (degree - 1); j >= 0; j--)
            {
                c[j] += bCoeffs[i];
                i--;
                if (i < 0)
                {
                    i = (degree - 1);
                }
            }
        }

        for (int k = 0; k != minusOnes.length; k++)
        {
            int m = (minusOnes[k]);
            int i = (degree - 1 - m);
            for (int j = (degree - 1); j >= 0; j--)
            {
                c[j] -= bCoeffs[i];
                i--;
                if (i < 0)
                {
                    i = (degree - 1);
                }
            }
        }

        return new IntArrayHolder(c);
    }    

    @Override
    public IntArrayHolder scale(IntArrayHolder b, int shift)
    {
        // Builds the cyclic product first and then applies shift to that new holder, so b itself
        // is left untouched.
        IntArrayHolder c = concat(b);
        c.shift(shift);

        return c;
    } 

    /**
     * Overwrites every stored index with 0 in place. The list lengths and the degree stay the
     * same.
     */
    @Override
    public void reset()
    {
        int ctr = 0;
        for (int i = 0; i < ones.length; i++)
        {
            ones[ctr++] = 0;
        }

        ctr = 0;
        for (int i = 0; i < minusOnes.length; i++)
        {
            minusOnes[ctr++] = 0;
        }
    }

    public static ProductFormPolynomial random(
        int N,
        int df1,
        int df2,
        SecureRandom rng)
    {
        // Coefficients come from RandomSource with the given N, df1, df2 and rng. They go through
        // the dense constructor, which rejects any value outside -1..1.
        int[] coeffs = RandomSource.randomTernaryArray(N, df1, df2, rng);
        return new ProductFormPolynomial(coeffs);
    }
}
