/*
 * Reads unsigned 32-bit values at fixed positions of a byte buffer, each measured from baseOffset
 * 0x0202 (514), so getFieldAt40 reads bytes 554 to 557. Positions run from 40 to 68 and from 104
 * to 116, in steps of 4. For getFieldAt116 the buffer must hold at least 514 + 120 = 634 bytes.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;

class HeaderFieldReader
{
	HeaderFieldReader(byte[] buffer)
	{
		data = buffer;
	}

	public final long getFieldAt40()
	{
		return BitConverter.toUInt32(data, baseOffset + 40);
	}

	public final long getFieldAt44()
	{
		return BitConverter.toUInt32(data, baseOffset + 44);
	}

	public final long getFieldAt48()
	{
		return BitConverter.toUInt32(data, baseOffset + 48);
	}

	public final long getFieldAt52()
	{
		return BitConverter.toUInt32(data, baseOffset + 52);
	}

	public final long getFieldAt56()
	{
		return BitConverter.toUInt32(data, baseOffset + 56);
	}

	public final long getFieldAt60()
	{
		return BitConverter.toUInt32(data, baseOffset + 60);
	}

	public final long getFieldAt64()
	{
		return BitConverter.toUInt32(data, baseOffset + 64);
	}

	public final long getFieldAt68()
	{
		return BitConverter.toUInt32(data, baseOffset + 68);
	}

	public final long getFieldAt104()
	{
		return BitConverter.toUInt32(data, baseOffset + 104);
	}

	public final long getFieldAt108()
	{
		return BitConverter.toUInt32(data, baseOffset + 108);
	}

	public final long getFieldAt112()
	{
		return BitConverter.toUInt32(data, baseOffset + 112);
	}

	public final long getFieldAt116()
	{
		return BitConverter.toUInt32(data, baseOffset + 116);
	}

	private final byte[] data;
	private final int baseOffset = 0x0202;
}
