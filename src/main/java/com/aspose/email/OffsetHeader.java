/*
 * Record that reads its first 32-bit value, taken as unsigned, into a ProxyAddress, and leaves the
 * caller's offset and length unchanged.
 */
package com.aspose.email;

import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.net.ProxyAddress;
import com.aspose.email.system.io.MemoryStream;

class OffsetHeader extends BinaryRecord {
	public OffsetHeader() {
	}

	public OffsetHeader(byte[] data, int[] offset, int[] length) {
		super(data, offset, length);

		int startOffset = offset[0];
		int startLength = length[0];

		// Read from the start of the record, then restore the position.
		offset[0] -= super.getSize();
		// Moving back getSize bytes and widening the length by the same amount keeps the window's
		// end fixed.
		length[0] += super.getSize();
		MapiStreamReader reader = new MapiStreamReader(new MemoryStream(data, offset[0], length[0]));
		try {
			// The mask turns the signed int into an unsigned long; for example, -1 becomes
			// 4294967295.
			this.offset = new ProxyAddress(reader.readInt() & 0xFFFFFFFFl);
		} finally {
			if (reader != null) {
				reader.dispose();
			}
		}

		// Both slots are restored to the values the base constructor left.
		offset[0] = startOffset;
		length[0] = startLength;
	}

	private ProxyAddress offset;
}
