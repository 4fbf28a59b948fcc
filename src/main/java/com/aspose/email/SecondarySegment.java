package com.aspose.email;

import com.aspose.email.system.BitConverter;

/// <summary>
/// Entry of a segment block that continues a segment: its first 32-bit value is the block that
/// holds the continued data.
/// </summary>
class SecondarySegment extends SegmentEntry
{
	public SecondarySegment(byte[] rawData, long version)
	{
		super(rawData, version);
		// The 32-bit value is read unsigned from offset 0 into a long, so values above 2^31 stay
		// positive. Block 3, for example, is at byte 3 << 8 = 768.
		this.value = BitConverter.toUInt32(rawData, 0);
	}

	/// <summary>
	/// the block that holds the continued data (its byte position is the block shifted left by 8)
	/// </summary>
	long value;
}
