/*
 * Pulls up to 2048 bytes at a time from the source, passes them through the cipher into outBuf,
 * and serves reads from outBuf between outOff and outEnd. nextChunk refills that buffer. When the
 * source ends, doFinal is called once to release the held-back last block. After that, finalized
 * makes every later refill report end of stream.
 */
package com.spire.pdf.packages;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypts what is read from the source through a buffered block cipher (a bare block cipher
 * is read block by block, unpadded); the cipher's last block is taken when the source ends.
 */
public class CipherInputStream extends FilterInputStream
{
    private final CipherBase cipher;
    private final byte[] inBuf = new byte[2048];
    private byte[] outBuf;
    private int outOff;
    private int outEnd;
    private boolean finalized;

    public CipherInputStream(InputStream is, CipherBase cipher)
    {
        super(is);
        this.cipher = cipher;
    }

    public CipherInputStream(InputStream is, BlockCipher cipher)
    {
        this(is, new CipherBase(cipher));
    }

    private int nextChunk() throws IOException
    {
        if (finalized)
        {
            return -1;
        }
        outOff = 0;
        outEnd = 0;
        // This loops because processBytes can return nothing while the cipher holds back an
        // incomplete block; for example, 10 bytes read with 16-byte blocks give no output yet.
        while (outEnd == 0)
        {
            int read = in.read(inBuf);
            if (read == -1)
            {
                // Cipher and length errors from doFinal, such as bad padding, are raised as
                // IOException.
                ensureCapacity(cipher.getOutputSize(0));
                try
                {
                    outEnd = cipher.doFinal(outBuf, 0);
                }
                catch (CipherException | DataLengthException e)
                {
                    throw new IOException("Error finalising cipher: " + e.getMessage(), e);
                }
                finalized = true;
                // If the final call gave nothing, -1 is returned, so the caller reports end of
                // stream.
                return outEnd == 0 ? -1 : outEnd;
            }
            ensureCapacity(cipher.getUpdateOutputSize(read));
            outEnd = cipher.processBytes(inBuf, 0, read, outBuf, 0);
        }
        return outEnd;
    }

    @Override
    public int read() throws IOException
    {
        // A refill happens only once every buffered byte has been handed out.
        if (outOff >= outEnd && nextChunk() < 0)
        {
            return -1;
        }
        return outBuf[outOff++] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException
    {
        if (len == 0)
        {
            return 0;
        }
        if (outOff >= outEnd && nextChunk() < 0)
        {
            return -1;
        }
        int n = Math.min(len, outEnd - outOff);
        System.arraycopy(outBuf, outOff, b, off, n);
        outOff += n;
        return n;
    }

    @Override
    public int available() throws IOException
    {
        // Only counts decrypted bytes already buffered; bytes still in the source or held by the
        // cipher are not counted.
        return outEnd - outOff;
    }

    @Override
    public long skip(long n) throws IOException
    {
        long skipped = 0;
        while (skipped < n && read() >= 0)
        {
            skipped++;
        }
        return skipped;
    }

    @Override
    public boolean markSupported()
    {
        return false;
    }

    private void ensureCapacity(int len)
    {
        // The buffer only grows and is reused between chunks.
        if (outBuf == null || outBuf.length < len)
        {
            outBuf = new byte[len];
        }
    }
}
