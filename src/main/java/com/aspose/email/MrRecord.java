package com.aspose.email;

/**
 * A DNS MR record: the mailbox that is the proper rename of the mailbox (RFC 1035).
 */
class MrRecord extends BinaryRecord {
	private String newName;

	public final String getNewName() {
		return newName;
	}

	public MrRecord() {
	}

	/**
	 * The name is read after stepping back by the base size; both cursors are then restored to
	 * what the base constructor left.
	 */
	public MrRecord(byte[] recordData, int[] position, int[] length) {
		super(recordData, position, length);
		int originalPosition = position[0], originalLength = length[0];
		position[0] -= super.getSize();
		length[0] += super.getSize();
		newName = DnsNameCodec.NameReader.readName(recordData, position, length);
		position[0] = originalPosition;
		length[0] = originalLength;
	}
}
