/*
 * Decodes a fixed-layout record of unsigned integers from a byte array. The constructor first lets
 * BaseHeader read the start of the record at offset. It then reads every field from a fixed
 * position relative to offset, so the record reaches up to the 16-bit value at offset + 98.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;

// Fixed-layout record read from a byte buffer at the given offset
class DetailedHeader
{
	BaseHeader baseHeader;
	long dataLength;
	long createdTime;
	long modifiedTime;
	long attributes;
	long dataOffset;
	int nameLength;
	int nameOffset;
	long reserved;
	int extraCount;
	int extraLength;
	long checksum;
	long sequence;
	long firstOffset;
	long secondOffset;
	long blockSize;
	long indexOffset;
	long indexSize;
	int versionMajor;
	int versionMinor;

	/**
	 * The caller must supply data holding at least offset + 100 bytes, because the last read takes
	 * two bytes at offset + 98. The 32-bit values are kept in long fields so they stay
	 * non-negative.
	 */
	public DetailedHeader(byte[] data, int offset)
	{
		this.baseHeader = new BaseHeader(data, offset);
		this.dataLength = BitConverter.toUInt32(data, 6 + offset);
		this.createdTime = BitConverter.toUInt64(data, 10 + offset);
		this.modifiedTime = BitConverter.toUInt64(data, 18 + offset);
		this.attributes = BitConverter.toUInt32(data, 26 + offset);
		this.dataOffset = BitConverter.toUInt64(data, 30 + offset);
		this.nameLength = BitConverter.toUInt16(data, 38 + offset);
		// The mask keeps only the low 16 bits, so nameOffset stays within 0..65535.
		this.nameOffset = ((int) BitConverter.toUInt16(data, 40 + offset) & 0xFFFF);
		this.reserved = BitConverter.toUInt64(data, 42 + offset);
		this.extraCount = BitConverter.toUInt16(data, 50 + offset);
		this.extraLength = BitConverter.toUInt16(data, 54 + offset);
		this.checksum = BitConverter.toUInt32(data, 56 + offset);
		this.sequence = BitConverter.toUInt32(data, 60 + offset);
		this.firstOffset = BitConverter.toUInt64(data, 64 + offset);
		this.secondOffset = BitConverter.toUInt64(data, 72 + offset);
		this.blockSize = BitConverter.toUInt32(data, 80 + offset);
		this.versionMajor = BitConverter.toUInt16(data, 84 + offset);
		this.indexOffset = BitConverter.toUInt32(data, 86 + offset);
		this.indexSize = BitConverter.toUInt32(data, 94 + offset);
		this.versionMinor = BitConverter.toUInt16(data, 98 + offset);
	}
}
