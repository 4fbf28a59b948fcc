package com.spire.pdf.packages;

/**
 * The public key of the multivariate (Rainbow) signature scheme as cipher parameters: the
 * document length and the quadratic, linear and constant coefficients of the public map. It is
 * the public counterpart of {@link FontTableData}; PublicKeyParams and KeyInfoSource are the
 * names its users give it beside their other roles.
 */
public class PublicKeyParamsMatrix extends FlagLevel
{
    private final short[][] firstMatrix;
    private final short[][] secondMatrix;
    private final short[] vector;

    public PublicKeyParamsMatrix(int dimension, short[][] firstMatrix, short[][] secondMatrix, short[] vector)
    {
        super(false, dimension);
        this.firstMatrix = firstMatrix;
        this.secondMatrix = secondMatrix;
        this.vector = vector;
    }

    /** The document length (the number of equations). */
    public int getDimension()
    {
        return getLevel();
    }

    /** The quadratic coefficients. */
    public short[][] getFirstMatrix()
    {
        return this.firstMatrix;
    }

    /** The linear coefficients. */
    public short[][] getSecondMatrix()
    {
        return this.secondMatrix;
    }

    /** The constant coefficients. */
    public short[] getVector()
    {
        return this.vector;
    }
}
