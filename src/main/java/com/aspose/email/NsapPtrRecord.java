package com.aspose.email;

/**
 * A DNS NSAP-PTR record: the name an NSAP address maps to (RFC 1348).
 */
class NsapPtrRecord extends BinaryRecord {
	private String owner;

	public final String getOwner() {
		return owner;
	}

	public NsapPtrRecord() {
	}

	public NsapPtrRecord(byte[] recordData, int[] position, int[] length) {
		super(recordData, position, length);
		int originalPosition = position[0], originalLength = length[0];
		// Steps back to the first byte of the record data, where the name begins.
		position[0] -= super.getSize();
		length[0] += super.getSize();
		owner = DnsNameCodec.NameReader.readName(recordData, position, length);
		// Puts back the position and length as the base constructor left them, past the record.
		position[0] = originalPosition;
		length[0] = originalLength;
	}
}
