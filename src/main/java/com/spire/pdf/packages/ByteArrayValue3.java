/*
 * Holds a copy of bytes: writeBytes copies a slice of the input into a fresh array, and readBytes
 * copies it back out at an offset, returning the offset just past it.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ByteArrayValue3 extends BinaryRecord2
{
	private byte[] data;
	private int capacity;

	@Override
	public void writeBytes(byte[] data, int position, int length) throws EncodingException ,IOException
	{
		this.data = new byte[length];
		for (int i = 0; i < length; i++)
		{
			this.data[i] = data[position + i];
		}
	}

	@Override
	public int getKind()
	{
		// Reports the stored length, so it throws NullPointerException until writeBytes has run.
		return this.data.length;
	}

	@Override
	public int readBytes(byte[] buffer, int offset)
	{
		for (int i = 0; i < this.data.length; i++)
		{
			buffer[offset + i] = this.data[i];
		}

		return offset + this.data.length;
	}

	public ByteArrayValue3(int capacity)
	{
		this.data = null;
		// Capacity is only reported back and never sizes the data array.
		this.capacity = capacity;
	}

	@Override
	public int getCapacity()
	{
		return capacity;
	}
}
