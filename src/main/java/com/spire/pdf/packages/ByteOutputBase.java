package com.spire.pdf.packages;

/** 
 <summary> 
 Base implementation of a write-only {@link ByteStream}. 
 </summary>
 
*/
public abstract class ByteOutputBase extends StreamBase
{
    /** 
     <summary> Throws exception, because is is not applcable for writer stream.</summary>
    */
	@Override
    public final void setPosition(long position)
    {
        throw new InvalidOperationError();
    }

    /** 
     <summary> Throws exception, because is is not applcable for writer stream.</summary>
    */
    @Override
    public final long remaining()
    {
         throw new InvalidOperationError();
    }

    /** 
     <summary> Throws exception, because is is not applcable for writer stream.</summary>
    */
    @Override
    public final long seek(long postition, int length)
    {
         throw new InvalidOperationError();
    }

    /** 
     <summary> Returns false.</summary>
    */
    @Override
    public final boolean canSeek()
    {
        return false;
    }

    /** 
     <summary> Whether the stream has not been closed yet.</summary>
    */
    @Override
    public final boolean canWrite() { return !closed; }
    

    /** 
     <summary> Throws exception bacause this is write only stream.</summary>
    */
    @Override
    public final void setLength(long bytesToSkip)
    {
        throw new InvalidOperationError();
    }

    /** 
     <summary> Writes one byte into the stream.</summary>
    */
    public abstract void writeByte(byte value);

    /** 
     <summary> Writes all data into the stream.</summary>
     <param name="bytes">bytes to be written</param>
    */
    public void writeAll(byte ... bytes)
    {
		write(bytes, 0, bytes.length);
    }
    
    /** 
     <summary> Writes all data into the stream.</summary>
     <param name="buffer">Buffer with data.</param>
     <param name="bufferOffset">Offset of data inside of the buffer.</param>
     <param name="count">Quantity of bytes to be written.</param>
    */
    @Override
    public void write(byte[] buffer, int bufferOffset, int count)
    {
        Preconditions.checkArgument(buffer != null);
        Preconditions.checkArgument(0 <= bufferOffset && bufferOffset <= buffer.length);
        Preconditions.checkArgument(count >= 0);
        Preconditions.checkArgument(bufferOffset + count >= 0 &&
                bufferOffset + count <= buffer.length);
        final int limit = bufferOffset + count;
        for (int i = bufferOffset; i < limit; ++i)
            writeByte(buffer[bufferOffset++]);
    }

    /** 
     <summary> Flushes the stream. Does nothing here; subclasses may override it.</summary>
     
    */
    @Override
    public void flush()
    {
    }


    /** 
     <summary> Throws exception, because the position is not applcable for writer stream.</summary>
    */
    @Override
    public final long getPosition()
    {
          throw new InvalidOperationError();
    }

    /** 
     <summary> Throws exception, because is is not applcable for writer stream.</summary>
     <param name="buffer">Buffer to read into.</param>
     <param name="bufferOffset">Offset inside of the buffer where data are placed.</param>
     <param name="count">Specified number of bytes to be read.</param>
    */
    @Override
    public final int readBytes(byte[] buffer, int bufferOffset, int count)
    {
         throw new InvalidOperationError();
    }


    /** 
     <summary> Overrides parent implementation. Has no special resource to release.</summary>
     
    */
    @Override
    public void close()
    {
        closed = true;
    }    
    
    private boolean closed;


	@Override
	public final boolean isOpen() {
		
		return false;
	}
}
