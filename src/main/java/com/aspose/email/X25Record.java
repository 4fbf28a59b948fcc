/*
 * Reads the address string of an X25 record from the record data; the constructor shares position
 * and length arrays with its caller and restores both after reading.
 */
package com.aspose.email;

/**
 * A DNS X25 record: the PSDN address of the host (RFC 1183).
 */
class X25Record extends BinaryRecord {
	private String address;

	public final String getAddress() {
		return address;
	}

	public X25Record() {
	}

	public X25Record(byte[] recordData, int[] position, int[] length) {
		super(recordData, position, length);
		int originalPosition = position[0], originalLength = length[0];
		position[0] -= super.getSize();
		length[0] += super.getSize();
		address = DnsNameCodec.readCharString(recordData, position);
		position[0] = originalPosition;
		length[0] = originalLength;
	}
}
