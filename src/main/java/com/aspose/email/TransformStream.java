package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.io.Stream;

/// <summary>
/// Base class for stream adapters that connect to a codec.
/// </summary>
class TransformStream extends Stream implements StreamProvider, Cloneable
{
	private ByteTransform codec;

	private long knownLength;

	private final byte mode;

	private long position;

	private Stream baseStream;

	private byte[] buffer;

	private int bufferOffset;

	private int bufferLength;

	private boolean endOfInput;

	private boolean ownsSource;

	/// <summary>
	/// Initializes a new instance of the <see cref="TransformStream"/> class.
	/// </summary>
	/// <param name="baseStream">The underlying stream</param>
	/// <param name="codec">The codec instance.</param>
	/// <param name="mode">The stream mode value.</param>
	public TransformStream(Stream baseStream, ByteTransform codec, byte mode)
	{
		if (baseStream == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		if (codec == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		if (mode == 0)
		{
			if (!baseStream.canRead())
			{
				throw new NotSupportedException();
			}
		}
		else
		{
			if (!baseStream.canWrite())
			{
				throw new NotSupportedException();
			}
		}

		this.baseStream = baseStream;
		this.codec = codec;
		this.mode = mode;
		this.ownsSource = true;
		this.knownLength = Long.MAX_VALUE;
		this.buffer = new byte[4096];
	}

	private void checkNotDisposed()
	{
		if (!isOpen())
		{
			throw new ObjectDisposedException(StringDecoder.decode(new byte[]{}));
		}
	}

	/**
	 * Creates an exact copy of this <see cref="TransformStream"/> maintaining the current position and sharing the same underlying data (if any).
	 * It is useful to create multiple <see cref="TransformStream"/> objects that access the same underlying data concurrently.
	 * 
	 */
	@Override
	public final Stream getStream()
	{
		checkNotDisposed();

		if (1 == this.mode)
		{
			throw new NotSupportedException();
		}

		StreamProvider asp = ArrayHelper.safeCast(this.baseStream, StreamProvider.class);

		if (asp == null && this.baseStream.canSeek())
		{
			this.baseStream = new ViewStream(this.baseStream, this.ownsSource);
			this.ownsSource = true;
			asp = ArrayHelper.safeCast(this.baseStream, StreamProvider.class);
		}

		if (asp != null)
		{
			TransformStream ts = (TransformStream)cloneObject();
			ts.buffer = ArrayHelper.safeCast(Array.boxing(this.buffer).deepClone(), byte[].class);
			ts.baseStream = asp.getStream();
			ts.codec = this.codec.copy();
			return ts;
		}

		throw new NotSupportedException();
	}

	/// <summary>
	/// Flushes pending output when writing, then detaches the underlying stream and disposes the codec.
	/// </summary>
	@Override
	public final void close()
	{
		if (isOpen())
		{
			if (canWrite())
			{
				flushCodec(true);
			}

			this.baseStream = null;
			this.codec.dispose();
			this.codec = null;

			super.close();
		}
	}

	@Override
	protected void dispose(boolean disposing)
	{
		if (disposing)
		{
			if (this.baseStream != null)
			{
				this.baseStream.dispose();
			}

			if (this.codec != null)
			{
				this.codec.dispose();
			}
		}

		this.baseStream = null;
		this.codec = null;

		super.dispose(disposing);
	}

	/// <summary>
	/// Clears all buffers for this stream and causes any buffered data to be written to the underlying device.
	/// </summary>
	@Override
	public final void flush()
	{
		checkNotDisposed();
		if (!canWrite())
		{
			throw new NotSupportedException();
		}

		flushCodec(true);
		this.baseStream.flush();
	}

	private void flushCodec(boolean flush)
	{
		int written;
		ScreenBounds paramOutScreenBounds = new ScreenBounds();
		do
		{
			this.codec.transform(null, 0, 0, this.buffer, 0, this.buffer.length, flush, paramOutScreenBounds);
			written = paramOutScreenBounds.getHeight();
			this.baseStream.write(this.buffer, 0, paramOutScreenBounds.getHeight());
		} while (0 < written && !paramOutScreenBounds.isVisible());
	}

	/// <summary>
	/// Reads a sequence of bytes from the current stream and advances the position within the stream by the number of bytes read.
	/// </summary>
	/// <remarks>The operation is not thread-safe.</remarks>
	/// <param name="buffer">An array of bytes. This method copies up to <c>count</c> bytes from the current stream into this array starting at the offset specified by <c>offset</c>.</param>
	/// <param name="offset">The zero-based offset in the buffer at which to begin storing the data read from the current stream.</param>
	/// <param name="count">The maximum number of bytes to read from the current stream. </param>
	/// <returns>The total number of bytes read into the buffer. This can be less than the number of bytes requested if that many bytes are not currently available, or zero (0) if the end of the stream has been reached.</returns>
	@Override
	public final int read(byte[] buffer, int offset, int count)
	{
		checkNotDisposed();

		if (!canRead())
		{
			throw new NotSupportedException();
		}

		if (buffer == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		if (offset + count > buffer.length)
		{
			throw new ArgumentOutOfRangeException();
		}

		if (0 > offset || 0 > count)
		{
			throw new ArgumentOutOfRangeException(offset < 0 ? StringDecoder.decode(new byte[]{}) : StringDecoder.decode(new byte[]{}));
		}

		int totalRead = 0;

		while (!this.endOfInput && count != 0)
		{
			ScreenBounds paramOutScreenBounds = new ScreenBounds();
			if (this.bufferLength == 0)
			{
				this.bufferOffset = 0;
				this.bufferLength = this.baseStream.read(this.buffer, 0, 4096);
			}

			this.codec.transform(this.buffer, this.bufferOffset, this.bufferLength, buffer, offset, count, this.bufferLength == 0, paramOutScreenBounds);
			if (this.bufferLength == 0 && paramOutScreenBounds.isVisible())
			{
				this.endOfInput = true;
			}

			count -= paramOutScreenBounds.getHeight();
			offset += paramOutScreenBounds.getHeight();
			totalRead += paramOutScreenBounds.getHeight();
			this.position += paramOutScreenBounds.getHeight();
			this.bufferOffset += paramOutScreenBounds.getWidth();
			this.bufferLength -= paramOutScreenBounds.getWidth();
		}

		return totalRead;
	}

	/// <summary>
	/// Sets the position within the current stream.
	/// </summary>
	/// <param name="offset">A byte offset relative to the <c>origin</c> parameter. </param>
	/// <param name="origin">A value of type <see cref="SeekOrigin"/> indicating the reference point used to obtain the new position.</param>
	/// <returns>The new position within the current stream.</returns>
	@Override
	public final long seek(long offset, int origin)
	{
		checkNotDisposed();

		if (!canSeek())
		{
			throw new NotSupportedException();
		}

		if (origin == 1)
		{
			offset += this.position;
		}
		else if (origin == 2)
		{
			if (this.knownLength != Long.MAX_VALUE || offset != 0)
			{
				offset += getLength();
			}
			else
			{
				offset = Long.MAX_VALUE;
			}
		}

		if (offset < 0)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}

		if (offset < this.position)
		{
			this.bufferOffset = 0;
			this.bufferLength = 0;
			this.endOfInput = false;
			this.codec.reset();
			this.baseStream.seek(0, 0);
			this.position = 0;
		}

		if (offset > this.position)
		{
			long remaining = offset - this.position;
			byte[] buffer = new byte[4096];
			while (remaining > 0)
			{
				int readed = read(buffer, 0, (int)IntMath.min(remaining, buffer.length));
				if (0 == readed)
				{
					if (this.knownLength == Long.MAX_VALUE)
					{
						this.knownLength = this.position;
					}

					offset = this.position;
					break;
				}

				remaining -= readed;
			}
		}

		return offset;
	}

	/// <summary>
	/// Sets the length of the current stream.
	/// </summary>
	/// <param name="value">The desired length of the current stream in bytes.</param>
	@Override
	public final void setLength(long value)
	{
		checkNotDisposed();
		throw new NotSupportedException();
	}

	/// <summary>
	/// Writes a sequence of bytes to the current stream and advances the current position within this stream by the number of bytes written.
	/// </summary>
	/// <remarks>This operation is not thread-safe.</remarks>
	/// <param name="buffer">An array of bytes. This method copies <paramref name="count"/> bytes from <paramref name="buffer"/> to the current stream.</param>
	/// <param name="offset">The zero-based byte offset in <paramref name="buffer"/> at which to begin copying bytes to the current stream.</param>
	/// <param name="count">The number of bytes to be written to the current stream. </param>
	@Override
	public final void write(byte[] buffer, int offset, int count)
	{
		checkNotDisposed();

		if (!canWrite())
		{
			throw new NotSupportedException();
		}

		if (buffer == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		if (count + offset > buffer.length)
		{
			throw new ArgumentException();
		}

		if (0 > offset || 0 > count)
		{
			throw new ArgumentOutOfRangeException(offset < 0 ? StringDecoder.decode(new byte[]{}) : StringDecoder.decode(new byte[]{}));
		}

		while (count != 0)
		{
			ScreenBounds result = new ScreenBounds();
			this.codec.transform(buffer, offset, count, this.buffer, 0, this.buffer.length, false, result);
			count -= result.getWidth();
			offset += result.getWidth();
			this.position += result.getWidth();
			this.baseStream.write(this.buffer, 0, result.getHeight());
		}
	}

	/// <summary>
	/// Gets a value indicating whether the current stream supports reading.
	/// </summary>
	@Override
	public final boolean canRead()
	{
		return this.mode == 0 && isOpen();
	}

	/// <summary>
	/// Gets a value indicating whether the current stream supports seeking.
	/// </summary>
	@Override
	public final boolean canSeek()
	{
		return this.mode == 0 && isOpen() && this.baseStream.canSeek();
	}

	/// <summary>
	/// Gets a value indicating whether the current stream supports writing.
	/// </summary>
	@Override
	public final boolean canWrite()
	{
		return 1 == this.mode && isOpen();
	}

	private boolean isOpen()
	{
		return null != this.baseStream;
	}

	/// <summary>
	/// Gets the length in bytes of the stream.
	/// </summary>
	@Override
	public final long getLength()
	{
		checkNotDisposed();
		if (this.mode != 0)
		{
			return this.position;
		}
		else
		{
			if (Long.MAX_VALUE == this.knownLength)
			{
				// Reads a copy of the stream to its end to learn the length.
				Stream stream = getStream();
				long total = this.position;
				byte[] buffer = new byte[4096];
				for (; ; )
				{
					int r = stream.read(buffer, 0, 4096);
					total += r;
					if (!(r > 0))
					{
						break;
					}
				}

				this.knownLength = total;
			}

			return this.knownLength;
		}
	}

	/// <summary>
	/// Gets or sets the position within the current stream.
	/// </summary>
	@Override
	public final long getPosition()
	{
		checkNotDisposed();
		return this.position;
	}

	@Override
	public final void setPosition(long value)
	{
		checkNotDisposed();
		seek(value, 0);
	}

	protected Object cloneObject()
	{
		try
		{
			return this.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
