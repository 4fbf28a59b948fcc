package com.aspose.email;

/**
 * A DNS RT record: an intermediate host that routes to the domain, with its preference (RFC 1183).
 */
class RtRecord extends BinaryRecord {
	private int preference;
	private String host;

	public final int getPreference() {
		return preference;
	}

	public final String getHost() {
		return host;
	}

	public RtRecord() {
	}

	public RtRecord(byte[] recordData, int[] position, int[] length) {
		super(recordData, position, length);
		int originalPosition = position[0], originalLength = length[0];
		// Moves back by super.getSize() and lengthens to match before the fields are read; both
		// counters are restored at the end.
		position[0] -= super.getSize();
		length[0] += super.getSize();
		// The mask keeps the preference in 0..65535 even if the value comes back sign-extended.
		preference = DnsNameCodec.readUnsignedShortAt(recordData, position, length) & 0xffff;
		host = DnsNameCodec.NameReader.readName(recordData, position, length);
		position[0] = originalPosition;
		length[0] = originalLength;
	}
}
