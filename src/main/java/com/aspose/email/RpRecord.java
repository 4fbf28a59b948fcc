package com.aspose.email;

/**
 * A DNS RP record: the mailbox of the responsible person and the name of a TXT record about them (RFC 1183).
 */
class RpRecord extends BinaryRecord {
	private String mailbox;
	private String textDomain;

	public final String getMailbox() {
		return mailbox;
	}

	public final String getTextDomain() {
		return textDomain;
	}

	public RpRecord() {
	}

	public RpRecord(byte[] recordData, int[] position, int[] length) {
		super(recordData, position, length);
		int originalPosition = position[0], originalLength = length[0];
		// Moves back by super.getSize() and lengthens to match before the names are read; both
		// counters are restored at the end.
		position[0] -= super.getSize();
		length[0] += super.getSize();
		// Mailbox name first, then the TXT domain name, in record order.
		mailbox = DnsNameCodec.NameReader.readName(recordData, position, length);
		textDomain = DnsNameCodec.NameReader.readName(recordData, position, length);
		position[0] = originalPosition;
		length[0] = originalLength;
	}
}
