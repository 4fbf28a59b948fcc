/*
 * Holds two unsigned 32-bit values read from bytes 0-3 and 4-7 of a buffer.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;

class UInt32Pair 
{
	public UInt32Pair(byte[] container) 
	{
		this.first = BitConverter.toUInt32(container, 0);
		this.second = BitConverter.toUInt32(container, 4);
	}

	public long first;
	public long second;
}
