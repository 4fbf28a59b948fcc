/*
 * Base class for mbox writers. Subclasses implement both writeMessage overloads and write through
 * getStream, while this class decides when the target stream is closed. Output goes straight to a
 * Stream or a file, or, when built from a java.io.OutputStream, into an in-memory buffer. flush
 * copies the buffer's new bytes on to that OutputStream. dispose calls flush before releasing the
 * base stream, so buffered output reaches the OutputStream when the writer is disposed.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

public abstract class MboxStorageWriter implements com.aspose.email.system.IDisposable 
{
    private boolean disposed;
    private final boolean leaveOpen;
    private final Stream baseStream;
    /**
     * Set only by the OutputStream constructor; when it is non-null, flush copies from the buffer
     * instead of flushing baseStream, and dispose(boolean) here never closes it.
     */
    private java.io.OutputStream outputStream; 

    protected MboxStorageWriter(java.io.OutputStream stream, boolean leaveOpen)
    {
        this(new MemoryStream(), leaveOpen);
        this.outputStream = stream;
    }
    MboxStorageWriter(Stream stream, boolean leaveOpen)
    {
        if (stream == null) throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        this.leaveOpen = leaveOpen;
        this.baseStream = stream;
    }
    protected MboxStorageWriter(String fileName, boolean leaveOpen)
    {
        if (StringHelper.isNullOrEmpty(fileName))
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}), 
            		StringDecoder.decode(new byte[] {}));
        }
        FileStream stm = null;
        try
        {
            stm = new FileStream(fileName, 4, 3);
            this.leaveOpen = leaveOpen;
            this.baseStream = stm;
        }
        catch (RuntimeException ex)
        {
            if (stm != null)
            {
                stm.close();
            }
            throw ex;
        }
    }

    /** 
    Not supported; always returns null.
    */
    @Deprecated
    public java.io.InputStream getBaseStream()
    {
        return null;
    }
       
    Stream getStream()
    {
        return this.baseStream;
    }
    
    public abstract void writeMessage(MailMessage message);    
    public abstract void writeMessage(MailMessage message, String[] fromMarker);
    @Override
    public final void dispose()
    {
        this.flush();
        dispose(true);
        com.aspose.email.internal.numerics.GC.suppressFinalize(this);
    }
    protected void dispose(boolean disposing)
    {
        // The base stream's dispose runs at most once and is skipped when leaveOpen is true;
        // disposed is set either way.
        if ((!this.disposed && disposing) && !this.leaveOpen)
        {
            this.baseStream.dispose();
        }
        this.disposed = true;
    }
    
    /**
     * Buffer offset up to which bytes have already been copied out; if writes leave the buffer at
     * position 120, the first flush copies from 0 and stores 120, so the next flush starts there.
     */
    long flushedPosition = 0;
    public void flush()
    {
    	if(this.outputStream != null)
    	{
    		// copy what was written since the last flush to the target stream
    		com.aspose.email.internal.io.StreamHelper.copyTo(this.baseStream, this.outputStream, this.flushedPosition);
    		this.flushedPosition = this.baseStream.getPosition();
    	}
    	else
    	{
    		this.baseStream.flush();
    	}
    }
}
