/*
 * Reads one character string from a binary record into label, then restores position and length so
 * the caller sees only the base constructor's movement.
 */
package com.aspose.email;

class LabelRecord extends BinaryRecord
{
	private String label;

	public LabelRecord()
	{
	}

	public LabelRecord(byte[] record, int[] position, int[] length)
	{
		super(record, position, length);
		int positionValue = position[0], lengthValue = length[0];
		position[0] -= super.getSize();
		length[0] += super.getSize();
		label = DnsNameCodec.readCharString(record, position);
		position[0] = positionValue;
		length[0] = lengthValue;
	}
}
