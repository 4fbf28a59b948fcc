/*
 * Parses a record's 16-bit priority and host name from the raw bytes, and provides a comparer that
 * orders such records by ascending priority.
 */
package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

import java.util.Comparator;

class MxRecord extends BinaryRecord {
	private String host;

	public final String getHost() {
		return host;
	}

	private int priority;

	public final int getPriority() {
		return priority;
	}

	public MxRecord() {

	}

	public MxRecord(byte[] recordData, int[] position, int[] length) {
		super(recordData, position, length);
		int originalPosition = position[0], originalLength = length[0];
		// Steps back by the base size and widens length to match before reading. Both values are
		// restored at the end.
		position[0] -= super.getSize();
		length[0] += super.getSize();
		com.aspose.email.internal.io.MapiStreamReader reader = new com.aspose.email.internal.io.MapiStreamReader(
				new MemoryStream(recordData, position[0], length[0]));

		try {
			priority = DnsNameCodec.readUnsignedShort(reader);

			// The stream reader moved only its own stream past the two priority bytes, so the
			// shared position and length are advanced by hand before the name is read from the
			// array.
			position[0] += 2;
			length[0] -= 2;
			host = DnsNameCodec.NameReader.readName(recordData, position, length);
		} finally {
			if (reader != null) {
				reader.dispose();
			}
		}
		length[0] = originalLength;
		position[0] = originalPosition;
	}

	static class PreferenceComparer
			implements Comparator {
		public final int compareByPriority(BinaryRecord x, BinaryRecord y) {
			// Masking keeps both values within 0 to 65535, so the difference cannot overflow.
			// Priorities 10 and 20 give -10, which puts 10 first.
			return (0x0000FFFF & (int) ((MxRecord) x).getPriority()) - (0x0000FFFF & (int) ((MxRecord) y).getPriority());
		}

		@Override
		public int compare(Object x, Object y) {
			return compareByPriority((BinaryRecord) x, (BinaryRecord) y);
		}
	}
}
