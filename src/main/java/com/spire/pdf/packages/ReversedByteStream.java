/*
 * Wraps another seeded byte source and reverses its bytes within each buffer-sized block. A whole
 * block is read into the buffer and then handed out from its last byte to its first. Seeking or
 * reseeding discards whatever is still buffered, so the next read refills from the underlying
 * source.
 */
package com.spire.pdf.packages;

public class ReversedByteStream implements SeededByteSource
{

	private byte[] buffer;
	private int bufferPos;
	private final SeededByteSource underlying;

	public ReversedByteStream(SeededByteSource underlying, int bufferSize)
	{
		if (underlying == null)
			throw new IllegalArgumentException(StringDecoder3.decodeString(""));
		if (bufferSize < 2)
			throw new IllegalArgumentException(ResourceStrings.decode(""));
		this.underlying = underlying;
		this.buffer = new byte[bufferSize];
	}

	// Hands out the buffered bytes from the end backwards, refilling the
	// buffer from the underlying source whenever it runs empty.
	private void popBytesReversed(byte[] buf, int off, int len)
	{
		// Locking keeps the buffer position and any refill consistent when several threads read
		// the same stream.
		synchronized (this)
		{
			for ( int i=0 ; i<len ; ++i )
			{
				// A refill always fetches a full block. With size 4, fetching b0..b3 and reading 2
				// bytes returns b3 and b2. The next read returns b1 and b0 before fetching again.
				if (bufferPos < 1)
				{
					underlying.readRange(this.buffer,0,this.buffer.length);
					bufferPos = this.buffer.length;
				}
				buf[off+i] = this.buffer[--bufferPos];
			}
		}
	}

	@Override
	public void readBytes(byte[] buf)
	{
		popBytesReversed(buf, 0, buf.length);
	}

	@Override
	public void seek(long position)
	{
		synchronized (this)
		{
			// Dropping the buffered bytes makes the next read start at the new position instead of
			// returning stale data.
			bufferPos = 0;
			underlying.seek(position);
		}
	}

	@Override
	public void resetWith(byte[] data)
	{
		synchronized (this)
		{
			bufferPos = 0;
			underlying.resetWith(data);
		}
	}

	@Override
	public void readRange(byte[] buf, int off, int len)
	{
		popBytesReversed(buf, off, len);
	}

}
