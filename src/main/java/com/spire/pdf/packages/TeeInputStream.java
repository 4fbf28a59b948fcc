/*
 * Passes every byte read from the wrapped stream to the recorder's update, so the recorder sees
 * exactly the bytes the caller receives, in order. End of stream and zero-length reads feed
 * nothing. The inherited read(byte[]) goes through the three-argument read, so it is recorded too.
 */
package com.spire.pdf.packages;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TeeInputStream extends FilterInputStream
{
    public CipherEngine2 recorder;

    public TeeInputStream(InputStream in, CipherEngine2 recorder)
    {
        super(in);
        this.recorder = recorder;
    }

    public CipherEngine2 getRecorder()
    {
        return recorder;
    }

    @Override
    public int read() throws IOException
    {
        int c = in.read();
        if (c >= 0)
        {
            recorder.update((byte)c);
        }
        return c;
    }

    @Override
    public int read(byte[] buffer, int off, int len) throws IOException
    {
        int nRead = in.read(buffer, off, len);
        if (nRead > 0)
        {
        	// Only the nRead bytes filled from off are passed on.
        	recorder.update(buffer, off, nRead);
        }
        return nRead;
    }
}
