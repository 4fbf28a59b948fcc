package com.aspose.email;

import com.aspose.email.system.BitConverter;

/// <summary>
/// Block header
/// </summary>
class BlockHeader
{
	public ByteTagSegment identity;

	/// <summary>
	/// The 4 byte value at offset 6
	/// </summary>
	public long version;

	/// <summary>
	/// The 4 byte value at offset 18
	/// </summary>
	public long reserved;
	
	public BlockHeader(byte[] rawData)
	{
		this.identity = new ByteTagSegment(rawData, 0);
		this.version = BitConverter.toUInt32(rawData, 6);
		this.reserved = BitConverter.toUInt32(rawData, 18);
	}
}
