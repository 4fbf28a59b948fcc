package com.spire.pdf.packages;

/**
 * Source of raw bytes read in blocks; release frees the underlying stream and should come after
 * the last readBlock.
 */
public abstract  class BinaryStreamSource
{
    /**
     * Reads a block of data from stream.
     *
     * @param length The number of bytes to read.
     * @return A buffer containing the read data.
     */
    public abstract byte[] readBlock(int length);

    /**
     * Releases the stream underlying resources.
     */
    public abstract void release();


}
