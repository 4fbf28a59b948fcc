package com.aspose.email;

/**
 * A DNS NS record: the host that is an authoritative name server of the domain (RFC 1035).
 */
class NsRecord extends BinaryRecord {
	private String host;

	public final String getHost() {
		return host;
	}

	public NsRecord() {
	}

	public NsRecord(byte[] recordData, int[] position, int[] length) {
		super(recordData, position, length);
		int originalPosition = position[0], originalLength = length[0];
		// Steps back to the first byte of the record data so the name is read from its start.
		position[0] -= super.getSize();
		length[0] += super.getSize();
		host = DnsNameCodec.NameReader.readName(recordData, position, length);
		// Restores the caller's position and length, which the base constructor already moved past
		// the record.
		position[0] = originalPosition;
		length[0] = originalLength;
	}
}
