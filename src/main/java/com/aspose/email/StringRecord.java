/*
 * Record that, after the BinaryRecord header, reads two names in turn from the buffer: first the
 * name, then the value.
 */
package com.aspose.email;

class StringRecord extends BinaryRecord
{
	private String value;
	private String name;

	public StringRecord()
	{
	}

	public StringRecord(byte[] buffer, int[] offset, int[] length)
	{
		super(buffer, offset, length);
		int start = offset[0], len = length[0];
		offset[0] -= super.getDataLength();
		length[0] += super.getDataLength();
		name = DnsNameCodec.NameReader.readName(buffer, offset, length);
		value = DnsNameCodec.NameReader.readName(buffer, offset, length);
		// Restores offset and length to the values the base constructor left.
		offset[0] = start; length[0] = len;
	}
}
