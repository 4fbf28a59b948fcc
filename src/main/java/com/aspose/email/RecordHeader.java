/*
 * Reads the fixed fields of a record header from a byte array: a 32-bit size, a 16-bit revision, a
 * status byte, a kind byte and a 16-bit count.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;

class RecordHeader
{
	public long size;
	public int revision;
	public int kind;
	public byte status;
	public int count;

	/**
	 * Needs at least 10 bytes, because fields are read at offsets 0, 4, 6, 7 and 8.
	 */
	public RecordHeader(byte[] headerBytes)
	{

		size = BitConverter.toUInt32(headerBytes, 0);
		revision = BitConverter.toUInt16(headerBytes, 4);
		status = headerBytes[6];
		// Masking with 0xFF makes the kind read as 0 to 255 rather than as a signed byte.
		kind =headerBytes[7]&0xFF;
		count = BitConverter.toUInt16(headerBytes, 8);

	}
}
