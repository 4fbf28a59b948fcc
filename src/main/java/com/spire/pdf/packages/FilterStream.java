package com.spire.pdf.packages;

/**
 * A block cipher mode that also works as a stream cipher (CFB, OFB, CTR and the like): each
 * byte is processed on its own by processByte, and a block is that many bytes in a row.
 */
public abstract class FilterStream implements BlockCipher, BlockCipher8
{
    private final BlockCipher cipher;

    protected FilterStream(BlockCipher cipher)
    {
        this.cipher = cipher;
    }

    /** The block size of the mode (the stream side's default of 0 does not apply). */
    @Override
    public abstract int getBlockSize();

    /** The block cipher the mode runs over. */
    public BlockCipher getUnderlyingCipher()
    {
        return cipher;
    }

    /** Encrypts or decrypts one byte. */
    public abstract byte processByte(byte in);

    /**
     * The single-byte stream call. It shares processByte's state, so the two calls can be mixed.
     */
    @Override
    public byte returnByte(byte in)
    {
        return processByte(in);
    }

    /**
     * Runs processByte over len bytes in order, so the mode's state moves one byte at a time. Both
     * buffers are checked before any byte is written. Returns len.
     */
    @Override
    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff)
    {
        if (inOff + len > in.length)
        {
            throw new DataLengthException("input buffer too small");
        }
        if (outOff + len > out.length)
        {
            throw new OutputLengthException("output buffer too short");
        }
        int inEnd = inOff + len;
        while (inOff < inEnd)
        {
            out[outOff++] = processByte(in[inOff++]);
        }
        return len;
    }
}
