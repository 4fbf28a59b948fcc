package com.aspose.email;

/**
 * A DNS NSAP record: the OSI network service access point address of the host (RFC 1706).
 */
class NsapRecord extends BinaryRecord {
	private byte[] address;

	public final byte[] getAddress() {
		return address;
	}

	public NsapRecord() {
	}

	public NsapRecord(byte[] recordData, int[] position, int[] length) {
		super(recordData, position, length);
		address = new byte[super.getSize()];
		// The base constructor has moved position past the data, so copying starts getSize() bytes
		// back.
		System.arraycopy(recordData, position[0] - super.getSize(), address, 0, address.length);
	}
}
