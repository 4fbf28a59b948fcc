package com.spire.pdf.packages;

/**
 * Runs a block cipher over data given piecemeal: input is buffered and a block is processed
 * whenever the buffer is full; without padding, so the data must come to whole blocks unless
 * the cipher's mode allows a partial last block (PGP and OpenPGP CFB). Modes with their own
 * buffering (ciphertext stealing, feedback) override the processing methods.
 */
public class CipherBase
{
    public byte[] buf;

    public int bufOff;

    /** The two-block buffer and its fill of the modes that name it so. */
    public byte[] buffer;

    public int bufferPos;

    public boolean forEncryption;

    public BlockCipher cipher;

    public boolean partialBlockOkay;

    public boolean pgpCFB;

    public CipherBase()
    {
    }

    public CipherBase(BlockCipher cipher)
    {
        this.cipher = cipher;
        buf = new byte[cipher.getBlockSize()];
        bufOff = 0;

        String name = cipher.getAlgorithmName();
        // Without a slash, indexOf gives -1, so idx is 0 and both PGP flags stay false. With
        // "AES/PGPCFB" idx is 4 and the mode part is tested.
        int idx = name.indexOf('/') + 1;
        pgpCFB = idx > 0 && name.startsWith("PGP", idx);
        // PGP CFB implies a partial last block is allowed.
        partialBlockOkay = pgpCFB || (idx > 0 && name.startsWith("OpenPGP", idx));
    }

    public BlockCipher getUnderlyingCipher()
    {
        return cipher;
    }

    public void init(boolean forEncryption, CipherParameters params)
        throws IllegalArgumentException
    {
        this.forEncryption = forEncryption;
        reset();
        // Reset comes before init, so bytes buffered from an earlier use are dropped before the
        // cipher gets its new parameters.
        cipher.init(forEncryption, params);
    }

    public int getBlockSize()
    {
        return cipher.getBlockSize();
    }

    /** Gets the output size of processing len more bytes, without the final call. */
    public int getUpdateOutputSize(int len)
    {
        // Whole blocks only: with 16-byte blocks, 5 buffered and 30 new bytes give 35, of which 32
        // come out now and 3 stay buffered.
        int total = len + bufOff;
        int leftOver;
        if (pgpCFB && forEncryption)
        {
            leftOver = total % buf.length - (cipher.getBlockSize() + 2);
        }
        else
        {
            leftOver = total % buf.length;
        }
        return total - leftOver;
    }

    /** Gets the output size of processing len more bytes and the final call. */
    public int getOutputSize(int length)
    {
        // Without padding, output never exceeds buffered plus new input, so this is an upper
        // bound.
        return length + bufOff;
    }

    public int processByte(byte in, byte[] out, int outOff)
        throws DataLengthException, IllegalStateException
    {
        int resultLen = 0;
        buf[bufOff++] = in;
        // A full buffer is processed at once, so bufOff stays below the block size between calls.
        if (bufOff == buf.length)
        {
            resultLen = cipher.processBlock(buf, 0, out, outOff);
            bufOff = 0;
        }
        return resultLen;
    }

    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff)
        throws DataLengthException, IllegalStateException
    {
        if (len < 0)
        {
            throw new IllegalArgumentException("negative input length");
        }

        int blockSize = getBlockSize();
        int length = getUpdateOutputSize(len);
        // Checked before any byte is taken, so a short output buffer leaves the buffered state as
        // it was.
        if (length > 0 && outOff + length > out.length)
        {
            throw new OutputLengthException("output buffer too short");
        }

        int resultLen = 0;
        int gapLen = buf.length - bufOff;
        // Strictly greater: input that only just fills the buffer is handled below, after the
        // copy.
        if (len > gapLen)
        {
            System.arraycopy(in, inOff, buf, bufOff, gapLen);
            resultLen += cipher.processBlock(buf, 0, out, outOff);
            bufOff = 0;
            len -= gapLen;
            inOff += gapLen;

            // Leaves between one byte and a whole block for the copy below, so the last full block
            // also goes through the buffer.
            while (len > buf.length)
            {
                resultLen += cipher.processBlock(in, inOff, out, outOff + resultLen);
                len -= blockSize;
                inOff += blockSize;
            }
        }

        System.arraycopy(in, inOff, buf, bufOff, len);
        bufOff += len;
        // A buffer filled exactly is processed now rather than kept for doFinal.
        if (bufOff == buf.length)
        {
            resultLen += cipher.processBlock(buf, 0, out, outOff + resultLen);
            bufOff = 0;
        }
        return resultLen;
    }

    /** Processes what is left in the buffer, writes it to out and resets the cipher. */
    public int doFinal(byte[] out, int outOff)
        throws DataLengthException, IllegalStateException, CipherException
    {
        try
        {
            int resultLen = 0;
            // Checked before processing, so nothing is written when out is too short.
            if (outOff + bufOff > out.length)
            {
                throw new OutputLengthException("output buffer too short for doFinal()");
            }
            if (bufOff != 0)
            {
                if (!partialBlockOkay)
                {
                    throw new DataLengthException("data not block size aligned");
                }
                // The block is processed in place over the whole buffer; only the first bufOff
                // bytes are kept.
                cipher.processBlock(buf, 0, buf, 0);
                resultLen = bufOff;
                bufOff = 0;
                System.arraycopy(buf, 0, out, outOff, resultLen);
            }
            return resultLen;
        }
        finally
        {
            // The reset is in finally, so a failed doFinal also clears the buffered data and the
            // cipher state.
            reset();
        }
    }

    /** Clears the buffered data and resets the underlying cipher. */
    public void reset()
    {
        if (buf != null)
        {
            // The buffers are zeroed so that data from the last message does not remain in memory.
            java.util.Arrays.fill(buf, (byte) 0);
        }
        if (buffer != null)
        {
            java.util.Arrays.fill(buffer, (byte) 0);
        }
        bufOff = 0;
        bufferPos = 0;
        if (cipher != null)
        {
            cipher.reset();
        }
    }

    public void resetState()
    {
        reset();
    }
}
