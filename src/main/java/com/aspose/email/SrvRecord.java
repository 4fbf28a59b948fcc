/*
 * Reads the data of a DNS SRV record: three unsigned 16-bit numbers, then a domain name. It works
 * on the position and length arrays it shares with the caller, and restores them before returning.
 */
package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

/**
 * A DNS service (SRV) record: the priority, weight and port of a service and the host giving it.
 */
class SrvRecord extends BinaryRecord {
	private int priority;

	public final int getPriority() {
		return priority;
	}

	private int weight;

	public final int getWeight() {
		return weight;
	}

	private int port;

	public final int getPort() {
		return port;
	}

	private String target;

	public final String getTarget() {
		return target;
	}

	public SrvRecord() {

	}

	public SrvRecord(byte[] recordData, int[] position, int[] length) {
		super(recordData, position, length);
		int originalPosition = position[0], originalLength = length[0];
		// Moves back by the base record's size and widens the length by the same amount, so the
		// stream opens at that point.
		position[0] -= super.getSize();
		length[0] += super.getSize();
		com.aspose.email.internal.io.MapiStreamReader reader = new com.aspose.email.internal.io.MapiStreamReader(
				new MemoryStream(recordData, position[0], length[0]));

		try {
			priority = DnsNameCodec.readUnsignedShort(reader);
			weight = DnsNameCodec.readUnsignedShort(reader);
			port = DnsNameCodec.readUnsignedShort(reader);

			// The reader has its own stream, so the shared position is moved past the three 2-byte
			// fields by hand before the name is read from the array, for example from 40 to 46.
			position[0] += 6;
			length[0] -= 6;
			target = DnsNameCodec.NameReader.readName(recordData, position, length);
		} finally {
			if (reader != null) {
				reader.dispose();
			}
		}
		// Restores the caller's position and length as the base constructor left them.
		length[0] = originalLength;
		position[0] = originalPosition;
	}
}
