package com.aspose.email;

// Segment that also keeps the byte following its start index as a tag
class ByteTagSegment extends ByteSegment
{
	private final byte tag;

	public ByteTagSegment(byte[] bytes, int startIndex)
	{
		super(bytes, startIndex);
		this.tag = bytes[startIndex + 1];
	}
}
