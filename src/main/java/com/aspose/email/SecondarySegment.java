package com.aspose.email;

/// <summary>
/// Entry of a segment block that continues a segment.
/// </summary>
class SecondarySegment extends SegmentEntry
{
	public SecondarySegment(byte[] rawData, long version)
	{
		super(rawData, version);
	}
}
