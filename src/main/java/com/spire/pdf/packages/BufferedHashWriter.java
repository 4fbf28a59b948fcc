package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

/**
 * Feeds a hash transform in whole blocks of a fixed size: bytes written are gathered until a block
 * is full, and the rest goes to the transform's final block by {@link #getBufferedBytes()}.
 */
public class BufferedHashWriter
{
    private final HashAlgorithm transform;
    private final int blockSize;
    private final byte[] block;
    private int blockCount;

    public BufferedHashWriter(HashAlgorithm transform, int blockSize)
    {
        this.transform = transform;
        this.blockSize = blockSize;
        this.block = new byte[blockSize];
    }

    /** Drops the bytes gathered so far. */
    public void clearBuffer()
    {
        java.util.Arrays.fill(block, (byte) 0);
        blockCount = 0;
    }

    public void writeAll(byte[] data)
    {
        writeBytes(data, 0, data.length);
    }

    public void writeBytes(byte[] data, int offset, int count)
    {
        int n = Math.min(blockSize - blockCount, count);
        System.arraycopy(data, offset, block, blockCount, n);
        blockCount += n;
        if (blockCount == blockSize)
        {
            transform.transformBlock(block, 0, blockSize, null, 0);
            int blocks = (count - n) / blockSize;
            for (int i = 0; i < blocks; i++)
            {
                transform.transformBlock(data, offset + n, blockSize, null, 0);
                n += blockSize;
            }
            blockCount = count - n;
            if (blockCount > 0)
            {
                System.arraycopy(data, offset + n, block, 0, blockCount);
            }
        }
    }

    /** Passes the gathered bytes to the transform as its final block; returns them. */
    public byte[] getBufferedBytes()
    {
        byte[] rest = transform.transformFinalBlock(block, 0, blockCount);
        blockCount = 0;
        return rest;
    }
}
