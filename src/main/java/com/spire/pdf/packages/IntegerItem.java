/*
 * Record of kind 58 holding one 32-bit integer, stored in four bytes through BinaryCodec to match
 * getCapacity. transferTo gives the value to the writer's setScale before the base transfer runs.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class IntegerItem extends
		BinaryRecord2 {
	public int value;

	public IntegerItem(int value) {
		this.value = value;
	}

	@Override
	public int getKind() {
		return 58;
	}

	@Override
	public void transferTo(EncoderStream writer, EncodingContext properties, int depth)
			throws ParseException4 {
		// EMR_SETMITERLIMIT
		writer.setScale(value);
		super.transferTo(writer, properties, depth);
	}

	@Override
	public int getCapacity() {
		return 4;
	}

	@Override
	public void writeBytes(byte[] buffer, int index, int length)
			throws ParseException4, IOException {
		value = BinaryCodec.readInt(buffer, index);
	}

	/**
	 * Encodes value at index and returns the next free position, so index 10 gives 14.
	 */
	@Override
	public int readBytes(byte[] buffer, int index) {
		BinaryCodec.writeInt(buffer, index, value);
		return index + 4;
	}

	public IntegerItem() {
	}
}
