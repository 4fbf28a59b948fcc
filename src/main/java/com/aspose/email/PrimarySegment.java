package com.aspose.email;

import com.aspose.email.system.BitConverter;

/// <summary>
/// Entry of a segment block that starts a segment: its id has the primary flag; the second
/// 32-bit value is the size of the segment, 0 for an unused entry.
/// </summary>
class PrimarySegment extends SegmentEntry
{
	public PrimarySegment(long version, byte[] rawData)
	{
		// The base constructor takes the data first, then the version.
		super(rawData, version);
	}

	/// <summary>
	/// Gets whether the entry is unused.
	/// </summary>
	final boolean isEmpty()
	{
		// Reads the unsigned 32-bit size at byte offset 4, so data needs at least 8 bytes.
		return BitConverter.toUInt32(this.data, 4) == 0L;
	}
}
