package com.spire.pdf.packages;

public interface BlockTransform2
{
    /**
     * Returns the size of the individual block of data after a transformation.
     */
    public int getOutputSize();

    /**
     * Returns the size of individual blocks of data a transformation works on.
     */
    public int getBlockSize();

    /**
     * Transforms the input block into the output block.
     *
     * @param in      the input data array.
     * @param inOff   the offset into the in array the data starts at.
     * @param len     the length of the data to be transformed.
     * @param out     the output data array,
     * @param outOff  the offset into the out array the output will start at.
     * @return the number of bytes produced.
     */
    public int encryptBlock(byte[] in, int inOff, int len, byte[] out, int outOff);

    /**
     * Transforms the input block into the output block.
     *
     * @param in      the input data array.
     * @param inOff   the offset into the in array the data starts at.
     * @param len     the length of the data to be transformed.
     * @param out     the output data array,
     * @param outOff  the offset into the out array the output will start at.
     * @return the number of bytes produced.
     */
    public int decryptBlock(byte[] in, int inOff, int len, byte[] out, int outOff);
}
