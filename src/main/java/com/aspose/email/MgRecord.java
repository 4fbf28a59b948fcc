package com.aspose.email;

/**
 * A DNS MG record: a mailbox that is a member of the mail group (RFC 1035).
 */
class MgRecord extends BinaryRecord {
	private String mailbox;

	public final String getMailbox() {
		return mailbox;
	}

	public MgRecord() {
	}

	public MgRecord(byte[] recordData, int[] position, int[] length) {
		super(recordData, position, length);
		int originalPosition = position[0], originalLength = length[0];
		// Steps back over the bytes the base constructor consumed so that the name is read from
		// the start of the record data. The caller's position and length are then restored: for
		// example, with position 40 and a base size of 12, the name is read from 28 and position
		// ends at 40 again.
		position[0] -= super.getSize();
		length[0] += super.getSize();
		mailbox = DnsNameCodec.NameReader.readName(recordData, position, length);
		position[0] = originalPosition;
		length[0] = originalLength;
	}
}
