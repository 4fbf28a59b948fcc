/*
 * Bytes go through the cipher and straight on to the wrapped stream, with nothing kept back here
 * except what a buffered cipher holds itself. A single byte goes through the array form by way of
 * a one-element array. One scratch buffer serves both writing and closing. close() runs in a fixed
 * order: finish the cipher, flush, then close the target.
 */
package com.spire.pdf.packages;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Encrypts what is written through a buffered block cipher or a stream cipher and passes the
 * cipher text on; close() writes the cipher's last (padded) block and closes the target.
 */
public class EncryptingOutputStream extends FilterOutputStream
{
    private final BufferedCipher bufferedCipher;
    private final BlockCipher8 streamCipher;
    private final byte[] oneByte = new byte[1];
    /**
     * Scratch output buffer: grown only when too small, never shrunk, and reused across write and
     * close calls.
     */
    private byte[] buf;

    public EncryptingOutputStream(OutputStream os, BufferedCipher cipher)
    {
        super(os);
        this.bufferedCipher = cipher;
        this.streamCipher = null;
    }

    public EncryptingOutputStream(OutputStream os, BlockCipher8 cipher)
    {
        super(os);
        this.bufferedCipher = null;
        this.streamCipher = cipher;
    }

    @Override
    public void write(int b) throws IOException
    {
        oneByte[0] = (byte)b;
        write(oneByte, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException
    {
        if (streamCipher != null)
        {
            // A stream cipher gives exactly one output byte per input byte, so len bytes of room
            // is enough and all len are written.
            ensureCapacity(len);
            streamCipher.processBytes(b, off, len, buf, 0);
            out.write(buf, 0, len);
            return;
        }
        // A buffered cipher may hold back a partial block or let go of bytes held earlier, so the
        // room needed comes from getUpdateOutputSize rather than len. A zero count means
        // everything was kept for later.
        ensureCapacity(bufferedCipher.getUpdateOutputSize(len));
        int outLen = bufferedCipher.processBytes(b, off, len, buf, 0);
        if (outLen != 0)
        {
            out.write(buf, 0, outLen);
        }
    }

    @Override
    public void close() throws IOException
    {
        try
        {
            if (bufferedCipher != null)
            {
                ensureCapacity(bufferedCipher.getOutputSize(0));
                int outLen = bufferedCipher.doFinal(buf, 0);
                if (outLen != 0)
                {
                    out.write(buf, 0, outLen);
                }
            }
            out.flush();
        }
        catch (CipherException e)
        {
            throw new IOException("Error finalising cipher: " + e.getMessage(), e);
        }
        finally
        {
            // The target is closed even when doFinal or flush throws.
            out.close();
        }
    }

    private void ensureCapacity(int len)
    {
        if (buf == null || buf.length < len)
        {
            buf = new byte[len];
        }
    }
}
