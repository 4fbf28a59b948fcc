/*
 * Reads one character string from a binary record into privateName, then restores position and
 * length so the caller sees only the base constructor's movement.
 */
package com.aspose.email;

class NameRecord extends BinaryRecord {
	private String privateName;

	public NameRecord() {
	}

	public NameRecord(byte[] recordData, int[] position, int[] length) {
		super(recordData, position, length);
		int originalPosition = position[0];
		int originalLength = length[0];
		position[0] -= super.getSize();
		length[0] += super.getSize();
		privateName = DnsNameCodec.readCharString(recordData, position);
		position[0] = originalPosition;
		length[0] = originalLength;
	}
}
