/*
 * Reads another stream through a cipher and hands out the cipher's output instead of the raw
 * bytes. The source is read in chunks of up to 4096 bytes, and each chunk goes to the cipher's
 * update. At the source's end, doFinal is called once. The bytes returned sit in a buffer that
 * both read methods drain before fill fetches more.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * A stream that reads another through a cipher ({@link CipherStreamAdapter}): the bytes read are
 * the cipher's output.
 */
public class CipherStreamWrapper extends InputStream {
    private final InputStream source;
    private final CipherStreamAdapter cipher;
    private final byte[] input = new byte[4096];
    private byte[] buffer = new byte[0];
    private int position;
    private boolean finished;

    public CipherStreamWrapper(InputStream source, CipherStreamAdapter cipher) {
        this.source = source;
        this.cipher = cipher;
    }

    @Override
    public int read() throws IOException {
        if (!fill()) {
            return -1;
        }
        // Masking with 0xFF turns the signed byte into 0 to 255, so -1 can only mean the end.
        return buffer[position++] & 0xFF;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        if (!fill()) {
            return -1;
        }
        // A call returns no more than the current buffer holds, so it may return fewer than len
        // bytes before the stream ends.
        int count = Math.min(len, buffer.length - position);
        System.arraycopy(buffer, position, b, off, count);
        position += count;
        return count;
    }

    // Makes output ready to read; false at the end of the stream.
    private boolean fill() throws IOException {
        // This loops rather than reading once because update may return an empty array when a
        // chunk completes no output.
        while (position >= buffer.length) {
            if (finished) {
                return false;
            }
            int n = source.read(input, 0, input.length);
            // A negative count means the source ended. doFinal then yields the last output, and
            // finished makes the next empty buffer report the end.
            if (n < 0) {
                buffer = cipher.doFinal();
                finished = true;
            } else {
                buffer = cipher.update(input, 0, n);
            }
            position = 0;
        }
        return true;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
