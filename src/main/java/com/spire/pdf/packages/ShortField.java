/*
 * Two-byte field: writeBytes loads encodedValue from a buffer, and readBytes stores it back and
 * returns the offset just past it.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class ShortField extends AbstractDecoder {
	public short encodedValue;

	@Override
	public void writeBytes(byte[] buffer, int offset, int length) throws ParseException4, IOException {
		// length is not used; the short is read starting at offset.
		encodedValue = BinaryCodec.readShort(buffer, offset);
	}

	@Override
	public int readBytes(byte[] buffer, int offset) {
		BinaryCodec.writeShort(buffer, offset, encodedValue);
		// The returned offset lets callers chain fields: storing at 6 returns 8.
		return offset + 2;
	}

	@Override
	public int getCapacity() {
		return 2;
	}
}
