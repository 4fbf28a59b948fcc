/*
 * Buffers input into 4-byte blocks for a subclass's processBlock and counts every byte. finish
 * pads with 0x80 and zeros up to a block boundary, then passes the pre-padding length in bits to
 * processLength before doFinal. Buffer, offset and count can be copied from another instance, or
 * saved to and restored from bytes.
 */
package com.spire.pdf.packages;

public abstract class BlockDigest implements CountableSource, Copyable
{

	/**
	 * Reported by getCount only; blocks themselves use the 4-byte buffer.
	 */
	private static final int blockSize = 64;

	private final byte[] buffer = new byte[4];

	private int bufferOffset = 0;

	private long byteCount;

	@Override
	public void update(byte input)
	{
		buffer[bufferOffset++] = input;
		if (bufferOffset == buffer.length)
		{
			processBlock(buffer, 0);
			bufferOffset = 0;
		}

		byteCount++;
	}

	public abstract void processBlock(byte[] in, int inOff);

	public abstract void processLength(long bitLength);

	public abstract void doFinal();

	public void finish()
	{
		// Taken before padding, since the padding updates also raise byteCount; e.g. 5 bytes give
		// 40.
		long bitLength = (byteCount << 3);
		update((byte)128);
		// Zero-fills until the block holding the 0x80 byte is processed; if that byte completed
		// the block, no zeros follow.
		while (bufferOffset != 0)
		{
			update((byte)0);
		}
		processLength(bitLength);
		doFinal();
	}

	public void copyFrom(BlockDigest t)
	{
		System.arraycopy(t.buffer, 0, buffer, 0,
				t.buffer.length);
		bufferOffset = t.bufferOffset;
		byteCount = t.byteCount;
	}

	public void saveState(byte[] out)
	{
		System.arraycopy(buffer, 0, out, 0, bufferOffset);
		// Layout is buffered bytes from index 0, the offset as an int at 4 and the count as a long
		// at 8, so out needs at least 16 bytes; the byte-array constructor reads the same layout.
		ByteOrderUtil.writeIntBigEndian(bufferOffset, out, 4);
		ByteOrderUtil.writeLongBigEndian(byteCount, out, 8);
	}

	@Override
	public void reset()
	{
		byteCount = 0;
		bufferOffset = 0;
		for (int i = 0, bufLen = buffer.length; i < bufLen; i++)
		{
			buffer[i] = 0;
		}
	}

	@Override
	public void update(byte[] in, int inOff, int len)
	{
		while ((bufferOffset != 0) && (len > 0))
		{
			update(in[inOff++]);
			len--;
		}
		// Strictly greater, so an exact final block goes through the buffer, which still processes
		// it when full. E.g. offset 1, len 10: 3 bytes fill the buffer, one block goes direct, 3
		// bytes stay buffered.
		while (len > buffer.length)
		{
			processBlock(in, inOff);
			inOff += buffer.length;
			len -= buffer.length;
			byteCount += buffer.length;
		}
		// Put leftovers into buffer
		while (len > 0)
		{
			update(in[inOff++]);
			len--;
		}
	}

	public BlockDigest()
	{
	}

	@Override
	public int getCount()
	{
		return blockSize;
	}

	public BlockDigest(BlockDigest t)
	{
		copyFrom(t);
	}

	public BlockDigest(byte[] encodedState)
	{
		System.arraycopy(encodedState, 0, buffer, 0,
				buffer.length);
		bufferOffset = ByteOrderUtil.readIntBigEndian(encodedState, 4);
		byteCount = ByteOrderUtil.readLongBigEndian(encodedState, 8);
	}

}
