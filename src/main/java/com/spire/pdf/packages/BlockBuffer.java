/*
 * Collects bytes in a fixed-size buffer and passes each full block to a BlockCipher7. When asked,
 * it passes the remaining partial block to processFinal.
 */
package com.spire.pdf.packages;

public class BlockBuffer
{

	public BlockBuffer(BlockCipher7 sink)
	{
		this(sink, sink.getInputBlockSize());
	}

	public void  clearBuffer()
	{
		// Clears the whole capacity, not just the filled part, before the fill count is reset.
		ArrayUtils3.clearBytes(buffer, 0, capacity);
		count = 0;
	}

	public byte[]  getBufferedBytes()
	{
		return sink.processFinal(buffer, 0, count);
	}

	public BlockBuffer(BlockCipher7 sink, int capacity)
	{
		this.sink = sink;
		this.capacity = capacity;
		buffer = new byte[capacity];
	}

	public void  writeBytes(byte[] p, int offset, int count)
	{
		// Example: capacity 16 with 5 bytes held, writing 40 bytes. 11 of them fill the buffer,
		// which is processed. One more 16-byte block is processed straight from p, and the last 13
		// bytes are buffered.
		int remain = Math.min(capacity - this.count, count);
		ArrayUtil.copy(ArrayUtil.wrap(p), offset, ArrayUtil.wrap(buffer), this.count, remain);
		this.count += remain;

		if (this.count == capacity)
		{
			sink.processBlock(buffer, 0, capacity, buffer, 0);

			int remainChunkCnt = (count - remain) / capacity;
			offset += remain;

			for (int i = 0; i < remainChunkCnt; i++)
			{
				sink.processBlock(p, offset, capacity, buffer, 0);
				offset += capacity;
			}

			this.count = count - remain - remainChunkCnt * capacity;
			if (this.count > 0)
			{
				ArrayUtil.copy(ArrayUtil.wrap(p), offset, ArrayUtil.wrap(buffer), 0, this.count);
			}
		}
	}

	public void  writeAll(byte[] input)
	{
		writeBytes(input, 0, input.length);
	}
	private BlockCipher7 sink;

	private int capacity;

	private byte[] buffer;

	private int count;
}
