/*
 * Delegates every stream member to the Stream passed to the constructor, adding null checks only
 * for the asynchronous end results and for close.
 */
package com.aspose.email;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.Stream;

class StreamWrapper extends StreamUtils
{
	StreamWrapper()
	{
	}

	StreamWrapper(Stream stream)
	{
		this.stream = stream;
	}

	/**
	 * Stays null after the no-argument constructor and is set nowhere else here, so only close
	 * runs without using it.
	 */
	private Stream stream;

	final Stream getBaseStream()
	{
		return stream;
	}

	public boolean canRead()
	{
		return stream.canRead();
	}

	public boolean canSeek()
	{
		return stream.canSeek();
	}

	public boolean canWrite()
	{
		return stream.canWrite();
	}

	public long getLength()
	{
		return stream.getLength();
	}

	public long getPosition()
	{
		return stream.getPosition();
	}

	public void setPosition(long value)
	{
		stream.setPosition(value);
	}

	public IAsyncResult beginRead(byte[] buffer, int offset, int count, AsyncCallback callback, Object state)
	{
		return stream.beginRead(buffer, offset, count, callback, state);
	}

	public IAsyncResult beginWrite(byte[] buffer, int offset, int count, AsyncCallback callback, Object state)
	{
		return stream.beginWrite(buffer, offset, count, callback, state);
	}

	/**
	 * A null asyncResult raises ArgumentNullException before the inner stream sees it, and
	 * endWrite checks the same way. beginRead and beginWrite pass their arguments straight
	 * through.
	 */
	public int endRead(IAsyncResult asyncResult)
	{
		if (asyncResult == null)
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		return stream.endRead(asyncResult);
	}

	public void endWrite(IAsyncResult asyncResult)
	{
		if (asyncResult == null)
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		stream.endWrite(asyncResult);
	}

	/**
	 * Closes the inner stream only when one was given.
	 */
	public void close()
	{
		if (stream != null)
			stream.close();
	}

	/**
	 * Adds nothing to the base dispose; the inner stream is closed only through close.
	 */
	protected void dispose(boolean disposing)
	{
		super.dispose(disposing);
	}

	public void flush()
	{
		stream.flush();
	}

	public int read(byte[] buffer, int offset, int count)
	{
		return stream.read(buffer, offset, count);
	}

	public long seek(long offset, int origin)
	{
		return stream.seek(offset, origin);
	}

	public void setLength(long value)
	{
		stream.setLength(value);
	}

	public void write(byte[] buffer, int offset, int count)
	{
		stream.write(buffer, offset, count);
	}
}
