/*
 * Record that, after the BinaryRecord header, reads a 16-bit unsigned count and then a character
 * string from the same buffer.
 */
package com.aspose.email;

class CountedText extends BinaryRecord
{
	private String text;
	private int count;

	public CountedText()
	{
	}

	public CountedText(byte[] buffer, int[] offset, int[] length)
	{
		super(buffer, offset, length);
		int start = offset[0], len = length[0];
		offset[0] -= super.getDataLength();
		length[0] += super.getDataLength();
		count = DnsNameCodec.readUnsignedShortAt(buffer, offset, length) & 0x0000FFFF;
		text = DnsNameCodec.readCharString(buffer, offset);
		// Restores offset and length to the values the base constructor left.
		offset[0] = start; length[0] = len;
	}
}
