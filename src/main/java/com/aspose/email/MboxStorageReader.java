package com.aspose.email;

import com.aspose.email.internal.numerics.GC;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;

/** 
 Represents the reader for Unix MBox storage format.
*/
public abstract class MboxStorageReader implements IDisposable
{
	private boolean disposed;
	private final boolean leaveOpen;
	private final Stream stream;
	private long currentDataSize;

	/** 
	 Initializes a new instance of the <see cref="MboxStorageReader"  /> class.
	 @param stream Mbox storage file stream.
	 @param leaveOpen if set to <c> true</c> [leave open].
	*/
	protected MboxStorageReader(java.io.InputStream stream, boolean leaveOpen)
	{
		this(Stream.fromJava(stream), leaveOpen);
	}

	MboxStorageReader(Stream stream, boolean leaveOpen)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
		}
		
		this.leaveOpen = leaveOpen;
		this.stream = stream;
	}

	/** 
	 Initializes a new instance of the <see cref="MboxStorageReader"  /> class.
	 @param fileName The filename of Mbox storage.
	 @param leaveOpen if set to <c> true</c> [leave open].
	*/
	protected MboxStorageReader(String fileName, boolean leaveOpen)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
		}
		
		FileStream stream = null;
		try
		{
			stream = new FileStream(fileName, 3, 1);
			this.leaveOpen = leaveOpen;
			this.stream = stream;
		}
		catch (RuntimeException exception)
		{
			if (stream != null)
			{
				stream.close();
			}
			throw exception;
		}
		
	}

	/** 
	 Gets the base stream.
	 @return java.io.InputStream.
	*/
	@Deprecated
	public java.io.InputStream getBaseStream()
	{
		return null;
	}

	Stream getStream()
	{
		return stream;
	}

	/** 
	 Gets the current size, in bytes, of what's been parsed so far.
	*/
	public final long getCurrentDataSize()
	{
		return currentDataSize;
	}

	protected final void setCurrentDataSize(long value)
	{
		currentDataSize = value;
	}

	/** 
	 Reads the next message from Mbox.
	 @return MailMessage object or null on end of stream or error.
	*/
	public abstract MailMessage readNextMessage();

	/** 
	 Reads the next message from Mbox.
	 @param parseResult The parse result.
	*/
	public abstract MailMessage readNextMessage(String[] parseResult);

	/** 
	 Performs application-defined tasks associated with freeing, releasing, or resetting unmanaged resources.
	*/
	@Override
	public final void dispose()
	{
		dispose(true);
		GC.suppressFinalize(this);
	}

	/** 
	 Performs application-defined tasks associated with freeing, releasing, or resetting unmanaged resources.
	 @param disposing
	*/
	protected void dispose(boolean disposing)
	{
		if (!this.disposed)
		{
			if (disposing && !this.leaveOpen)
			{
				stream.dispose();
			}
			
		}
		
		this.disposed = true;
	}

}
