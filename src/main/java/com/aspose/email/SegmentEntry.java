package com.aspose.email;

/// <summary>
/// Entry of a segment block
/// </summary>
class SegmentEntry
{
	public SegmentEntry(byte[] rawData, long version)
	{
		this.data = rawData;
		this.position = version;
	}
	
	/// <summary>
	/// a portion of a segments data
	/// </summary>
	byte[] data;
	
	/// <summary>
	/// block counter value at which the entry was read
	/// </summary>
	long position;
}
