/*
 * Reads one character string from a binary record into value, then restores index and size so the
 * caller sees only the base constructor's movement.
 */
package com.aspose.email;

class ValueRecord extends BinaryRecord
{
	private String value;

	public ValueRecord()
	{
	}

	public ValueRecord(byte[] data, int[] index, int[] size)
	{
		super(data, index, size);
		int indexValue = index[0], sizeValue = size[0];
		index[0] -= super.getSize();
		size[0] += super.getSize();
		value = DnsNameCodec.readCharString(data, index);
		index[0] = indexValue;
		size[0] = sizeValue;
	}
}
