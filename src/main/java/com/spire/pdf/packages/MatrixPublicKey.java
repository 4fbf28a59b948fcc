/*
 * Implements PublicKey over a dimension, two short matrices and a short vector, built directly or
 * from a parameter or key-spec object. getEncoded wraps the four values in a KeyBlob together with
 * an algorithm identifier that carries a null parameter. equals and hashCode cover all four
 * values, so two keys are equal only when the dimension and every matrix and vector element match.
 */
package com.spire.pdf.packages;

import java.util.Arrays;
import java.security.PublicKey;

public class MatrixPublicKey
    implements PublicKey
{
    private static final long serialVersionUID = 1L;

    private int dimension;
    private short[][] firstMatrix;
    private short[][] secondMatrix;
    private short[] vector;
    private Parameters params;

    /**
     * The second argument is stored as firstMatrix and the third as secondMatrix, and the arrays
     * are kept as given.
     */
    public MatrixPublicKey(int n, short[][] secondMatrix, short[][] publicSquareMatrix, short[] vector)
    {
        this.dimension = n;
        this.firstMatrix = secondMatrix;
        this.secondMatrix = publicSquareMatrix;
        this.vector = vector;
    }

    public MatrixPublicKey(PublicKeyParamsMatrix kpg)
    {
        this(kpg.getDimension(), kpg.getFirstMatrix(), kpg.getSecondMatrix(), kpg.getVector());
    }

    public MatrixPublicKey(MatrixKeySpec spec)
    {
        this(spec.getDimension(), spec.getFirstMatrix(), spec.getSecondMatrix(), spec.getVector());
    }

    @Override
    public String getFormat()
    {
        return Namespace.of("");
    }

    public int getDimension()
    {
        return dimension;
    }

    // XORs the characters from the end, alternating between two keys
    public static String decode(String s)
    {
        int seed = 4 << 3 ^ 3;
        int length = s.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 4 ^ 3 << 1;
        int firstKey = 1 << 3 ^ 4;

        // The last character always takes firstKey and the one before it secondKey, so the key
        // choice depends on the distance from the end; since XOR is its own inverse, running the
        // output through again restores the input.
        for (int i = length - 1; i >= 0; )
        {
            chars[i] = (char)(s.charAt(i) ^ firstKey);
            i--;
            if (i < 0)
            {
                break;
            }
            chars[i] = (char)(s.charAt(i) ^ secondKey);
            i--;
        }

        return new String(chars);
    }

    public short[][] getSecondMatrix()
    {
        // Builds a new outer array and passes each row through ByteArrays.copy, whereas
        // getFirstMatrix returns the stored array itself.
        short[][] copy = new short[secondMatrix.length][];

        for (int i = 0; i != secondMatrix.length; i++)
        {
            copy[i] = ByteArrays.copy(secondMatrix[i]);
        }

        return copy;
    }

    @Override
    public byte[] getEncoded()
    {
        KeyBlob key = new KeyBlob(dimension, firstMatrix, secondMatrix, vector);
        AlgorithmId2 algOID = new AlgorithmId2(KeyAlgorithmOids.KEY_ALGORITHM, NullObject.INSTANCE);
        return EncodingHelper.encodeWith(algOID, key);
    }

    @Override
    public final String getAlgorithm()
    {
        return AlgorithmNames.of("");
    }

    public short[][] getFirstMatrix()
    {
        return firstMatrix;
    }

    public short[] getVector()
    {
        return ByteArrays.copy(vector);
    }

    @Override
    public int hashCode()
    {
        // Mixes the dimension and the three arrays with multiplier 37, covering the same values
        // that equals compares.
        int hash = dimension;

        hash = hash * 37 + ByteArrays.hashCode(firstMatrix);

        hash = hash * 37 + ByteArrays.hashCode(secondMatrix);

        hash = hash * 37 + ByteArrays.hashCode(vector);

        return hash;
    }

    @Override
    public boolean equals(Object other)
    {
        // instanceof already fails on null, so the null test only short-circuits.
        if (other == null || !(other instanceof MatrixPublicKey))
        {
            return false;
        }

        MatrixPublicKey pk = (MatrixPublicKey)other;

        // deepEquals compares the matrices row by row; the other key's values are read through its
        // getters.
        return (dimension == pk.getDimension()) &&
            Arrays.deepEquals(firstMatrix, pk.getFirstMatrix()) &&
            Arrays.deepEquals(secondMatrix, pk.getSecondMatrix()) &&
            Arrays.equals(vector, pk.getVector());
    }
}
