/*
 * A record that holds one 4-byte integer and, on transfer to an EncoderStream, stores it as the
 * stream state's arc direction before the base transfer runs.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class IntegerRecord extends BinaryRecord2 {
	public static final int KIND_BYTE = 1;
	public static final int KIND_SHORT = 2;
	/** integer value. */
	public int value;

	@Override
	public void transferTo(EncoderStream g, EncodingContext baseRecords, int positionOfEarlierEvent) throws ParseException4 {

		// EMR_SETARCDIRECTION: AD_COUNTERCLOCKWISE (1) or AD_CLOCKWISE (2)
		g.state.arcDirection = value;
		super.transferTo(g, baseRecords, positionOfEarlierEvent);
	}

	@Override
	public int getKind() {
		return 0x39;
	}

	@Override
	public void writeBytes(byte[] content, int start, int endLine) throws ParseException4, IOException {
		// Despite its name, this parses value from content at start; endLine is not used.
		value = BinaryCodec.readInt(content, start);
	}

	@Override
	public int readBytes(byte[] content, int start) {
		BinaryCodec.writeInt(content, start, value);
		// Returns the index just past the four bytes written, so the next field can be written
		// there.
		return start + 4;
	}

	@Override
	public int getCapacity() {
		return 4;
	}
}
