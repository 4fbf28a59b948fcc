/*
 * Reads an unsigned 32-bit value from byte offset 14 of the buffer given to the constructor.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;

class BinaryHeaderReader
{
	public BinaryHeaderReader(byte[] buffer)
	{
		data = buffer;
	}

	public final long getUInt32At14()
	{
		return BitConverter.toUInt32(data, 14);
	}

	private byte[] data;
}
