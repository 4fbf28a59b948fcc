/*
 * Reads two consecutive character strings into name and value. Both reads share the index array,
 * so the second starts where the first leaves it. Index and size are restored at the end.
 */
package com.aspose.email;

class NameValueRecord extends BinaryRecord
{
	private String name;

	private String value;

	public NameValueRecord()
	{
	}

	public NameValueRecord(byte[] data, int[] index, int[] size)
	{
		super(data, index, size);
		int indexValue = index[0], sizeValue = size[0];
		index[0] -= super.getSize();
		size[0] += super.getSize();
		name = DnsNameCodec.readCharString(data, index);
		value = DnsNameCodec.readCharString(data, index);
		index[0] = indexValue;
		size[0] = sizeValue;
	}
}
