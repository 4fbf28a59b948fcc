/*
 * Holds oilCount quadratic polynomials whose sizes come from vinegarCount and variableCount, with
 * oilCount being their difference. For each oil index it keeps a slab of A (oil by vinegar), a
 * slab of B (vinegar by vinegar), a row of C over all variables, and a constant in s. The values
 * are either supplied or filled at random in 0..255. evaluate substitutes vinegar values and
 * returns an augmented linear system in the oil variables. equals and hashCode cover every field,
 * and a static routine XOR-decodes character strings.
 */
package com.spire.pdf.packages;

// Hidden-string holder: get is a stand-in that returns the empty string.

import java.security.SecureRandom;

public class ErrorMessages25
{
    private int vinegarCount;

    private int variableCount;

    private int oilCount;

    private short[][][] matrixA;

    private short[][][] matrixB;

    private short[][] matrixC;

    private short[] vectorS;

    public ErrorMessages25(byte vinegar, byte variables, short[][][] A,
                           short[][][] B, short[][] C, short[] s)
    {
        // Masking with 0xff reads the bytes as unsigned, so a byte of -56 gives a count of 200
        // rather than a negative one.
        vinegarCount = vinegar & 0xff;
        variableCount = variables & 0xff;
        // For example, 10 vinegar and 15 variables give 5 oil.
        oilCount = variableCount - vinegarCount;
        matrixA = A;
        matrixB = B;
        matrixC = C;
        vectorS = s;
    }

    public ErrorMessages25(int vinegar, int variables, SecureRandom rand)
    {
        vinegarCount = vinegar;
        variableCount = variables;
        // If vinegar exceeds variables, oilCount is negative and the first array allocation below
        // throws NegativeArraySizeException.
        oilCount = variables - vinegar;
        matrixA = new short[oilCount][oilCount][vinegarCount];
        matrixB = new short[oilCount][vinegarCount][vinegarCount];
        matrixC = new short[oilCount][variableCount];
        vectorS = new short[oilCount];

        for (int k = 0; k < oilCount; k++)
        {
            for (int l = 0; l < oilCount; l++)
            {
                for (int i = 0; i < vinegarCount; i++)
                {
                    // Only the low 8 bits of each random int are kept, so every coefficient lies
                    // in 0..255; the same masking is used for B, C and s.
                    matrixA[k][l][i] = (short)(rand.nextInt() & 0xff);
                }
            }
        }
        for (int k = 0; k < oilCount; k++)
        {
            for (int l = 0; l < vinegarCount; l++)
            {
                for (int i = 0; i < vinegarCount; i++)
                {
                    matrixB[k][l][i] = (short)(rand.nextInt() & 0xff);
                }
            }
        }
        for (int k = 0; k < oilCount; k++)
        {
            for (int i = 0; i < variableCount; i++)
            {
                matrixC[k][i] = (short)(rand.nextInt() & 0xff);
            }
        }
        for (int k = 0; k < oilCount; k++)
        {
            vectorS[k] = (short)(rand.nextInt() & 0xff);
        }
    }

    public short[][][] getMatrixA()
    {
        return matrixA;
    }

    public int getVinegarCount()
    {
        return vinegarCount;
    }

    public short[][][] getMatrixB()
    {
        return matrixB;
    }

    public short[][] getMatrixC()
    {
        return matrixC;
    }

    /**
     * Reads only x[0] through x[vinegarCount-1]. Row i of the result holds, in column j, the sum
     * over k of A[i][j][k]·x[k] plus C[i][vinegarCount+j]. Its last column holds the sum of
     * B[i][l][m]·x[l]·x[m], plus the sum of C[i][l]·x[l] over the vinegar l, plus s[i]. All sums
     * and products go through GFArithmetic.
     */
    public short[][] evaluate(short[] x)
    {
        int i, j;
        int k, l;
        int m;
        // Java zero-fills new arrays, so both sysMatrix and h start each accumulation from 0.
        final short[][] sysMatrix = new short[oilCount][oilCount + 1];

        final short[] h = new short[oilCount];
        for (k = 0; k < oilCount; k++)
        {
            for (l = 0; l < vinegarCount; l++)
            {
                for (m = 0; m < vinegarCount; m++)
                {
                    final short product = GFArithmetic.multiply(
                            GFArithmetic.multiply(matrixB[k][l][m], x[l]), x[m]);
                    h[k] = GFArithmetic.add(h[k], product);
                }
            }
        }

        for (i = 0; i < oilCount; i++)
        {
            for (j = 0; j < oilCount; j++)
            {
                for (k = 0; k < vinegarCount; k++)
                {
                    final short p = GFArithmetic.multiply(matrixA[i][j][k], x[k]);
                    sysMatrix[i][j] = GFArithmetic.add(sysMatrix[i][j], p);
                }
            }
        }
        for (k = 0; k < oilCount; k++)
        {
            for (l = 0; l < vinegarCount; l++)
            {
                final short r = GFArithmetic.multiply(matrixC[k][l], x[l]);
                h[k] = GFArithmetic.add(h[k], r);
            }
        }
        for (i = 0; i < oilCount; i++)
        {
            for (j = vinegarCount; j < variableCount; j++)
            {
                // Subtracting vinegarCount maps a variable index to its oil column; with 10
                // vinegar and 15 variables, variable 12 lands in column 2.
                sysMatrix[i][j - vinegarCount] = GFArithmetic.add(matrixC[i][j],
                        sysMatrix[i][j - vinegarCount]);
            }
        }
        for (i = 0; i < oilCount; i++)
        {
            h[i] = GFArithmetic.add(h[i], vectorS[i]);
        }

        for (i = 0; i < oilCount; i++)
        {
            // The constant terms become the augmented column at index oilCount, one past the last
            // oil coefficient.
            sysMatrix[i][oilCount] = h[i];
        }
        return sysMatrix;
    }

    public int getVariableCount()
    {
        return variableCount;
    }

    /**
     * Walks from the last character backwards in pairs. Characters an even distance from the end
     * are XORed with key3 and the others with key2, so the key pattern depends on parity from the
     * end, not the start. For a length of 3, indices 2 and 0 use key3 and index 1 uses key2.
     */
    public static String xorDecodeString(String encoded)
    {
        int key1 = 4 << 3 ^ 2;
        int key2 = (3 ^ 5) << 3 ^ 5;
        int key3 = (3 ^ 5) << 4 ^ ((2 << 2) ^ 1);
        int length = encoded.length();
        char[] result = new char[length];
        for (int i = length - 1; i >= 0; i--)
        {
            result[i] = (char)(encoded.charAt(i) ^ key3);
            i--;
            if (i < 0)
            {
                break;
            }
            result[i] = (char)(encoded.charAt(i) ^ key2);
        }
        return new String(result);
    }

    @Override
    public boolean equals(Object o)
    {
        // Compares the three counts first, then the arrays element by element through
        // ArrayEquality, stopping at the first mismatch.
        if (o == null || !(o instanceof ErrorMessages25))
        {
            return false;
        }

        ErrorMessages25 otherBDS = (ErrorMessages25)o;

        return vinegarCount == otherBDS.getVinegarCount()
                && variableCount == otherBDS.getVariableCount()
                && oilCount == otherBDS.getOilCount()
                && ArrayEquality.equals3D(matrixA, otherBDS.getMatrixA())
                && ArrayEquality.equals3D(matrixB, otherBDS.getMatrixB())
                && ArrayEquality.equals2D(matrixC, otherBDS.getMatrixC())
                && ArrayEquality.equals1D(vectorS, otherBDS.getVectorS());
    }

    @Override
    public int hashCode()
    {
        // Folds each count and each array's ByteArrays hash into one value with multiplier 37,
        // covering the same fields that equals compares.
        int hash = vinegarCount;
        hash = hash * 37 + variableCount;
        hash = hash * 37 + oilCount;
        hash = hash * 37 + ByteArrays.hashCode(matrixA);
        hash = hash * 37 + ByteArrays.hashCode(matrixB);
        hash = hash * 37 + ByteArrays.hashCode(matrixC);
        hash = hash * 37 + ByteArrays.hashCode(vectorS);
        return hash;
    }

    public short[] getVectorS()
    {
        return vectorS;
    }

    public int getOilCount()
    {
        return oilCount;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }
}
