/*
 * Reads and writes the fields of a 12-byte packet header held in a Val<Byte> view. Relative to the
 * view's offset, bytes 0-1 hold the length with the high byte first. Byte 2 packs bit 7, a type in
 * bits 3-6 and bits 2, 1 and 0. Byte 3 packs bit 7, a level in bits 4-6 and a nibble in bits 0-3.
 * Depth, height, width and mode are two-byte values read and written through readShort and
 * writeShort at array indexes 4, 6, 8 and 10, and each bit-field setter masks out only its own
 * bits.
 */
package com.spire.pdf.packages;

public class PacketHeader {

	/**
	 * Size of the header in bytes: the Val constructor refuses views of any other size, and
	 * clearData zeroes exactly this many bytes.
	 */
	public static final int LENGTH = 12;
	private Val<Byte> data = new Val<Byte>();

	public int getWidth() {
		return PacketHeader.readShort(this.data.getBytes(), 8);
	}

	// Bit 7 of the status byte is set when value is false and cleared when true
	public void setStatusBit7(boolean value) {
		if (!value) {
			this.data.getBytes()[2 + this.data.getOffset()] = VariantConverter
					.toByteChecked(
							VariantConverter.toInt(
									this.data.getBytes()[2 + this.data.getOffset()],
									6) | 0x80, 9);
		} else {
			this.data.getBytes()[2 + this.data.getOffset()] = VariantConverter
					.toByteChecked(
							VariantConverter.toInt(
									this.data.getBytes()[2 + this.data.getOffset()],
									6) & 0x7F, 9);
		}

	}

	/**
	 * Stores the high byte first, so 0x1234 becomes 0x12 at the offset and 0x34 after it.
	 */
	public void setLength(int value) {
		this.data.getBytes()[this.data.getOffset()] = VariantConverter
				.toByteChecked(
						(VariantConverter.toInt(value, 8) & 0xFF00) >> 8, 9);
		this.data.getBytes()[this.data.getOffset() + 1] = VariantConverter
				.toByteChecked(VariantConverter.toInt(value, 8) & 0x00FF, 9);
	}

	public boolean isInfoBit7() {
		if ((VariantConverter.toInt(
				this.data.getBytes()[3 + this.data.getOffset()], 6) & 0x80) != 0) {
			return true;
		} else {
			return false;
		}
	}

	public int getHeight() {
		return PacketHeader.readShort(this.data.getBytes(), 6);
	}

	public boolean isStatusBit0() {
		if ((VariantConverter.toInt(
				this.data.getBytes()[2 + this.data.getOffset()], 6) & 0x01) != 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Keeps only the low 16 bits, with the high byte at offset and the low byte at offset+1, the
	 * inverse of readShort.
	 */
	public static void writeShort(Byte[] bytes, int offset, int value) {
		bytes[offset] = VariantConverter.toByteChecked(
				(VariantConverter.toInt(value, 8) & 0xFF00) >> 8, 9);
		bytes[offset + 1] = VariantConverter.toByteChecked(
				VariantConverter.toInt(value, 8) & 0x00FF, 9);
	}

	/**
	 * Unlike setStatusBit7, true here sets bit 7 of byte 3.
	 */
	public void setInfoBit7(boolean value) {
		if (value) {
			this.data.getBytes()[3 + this.data.getOffset()] = VariantConverter
					.toByteChecked(
							VariantConverter.toInt(
									this.data.getBytes()[3 + this.data.getOffset()],
									6) | 0x80, 9);
		} else {
			this.data.getBytes()[3 + this.data.getOffset()] = VariantConverter
					.toByteChecked(
							VariantConverter.toInt(
									this.data.getBytes()[3 + this.data.getOffset()],
									6) & 0x7F, 9);
		}

	}

	/**
	 * Masks bits 3-6 and shifts them down, so a status byte of 0x9D gives 0x18 >> 3 = 3.
	 */
	public byte getStatusType() {
		return (byte) ((VariantConverter.toInt(
				this.data.getBytes()[2 + this.data.getOffset()], 6) & 0x78) >> 3);

	}

	public int getDepth() {
		return PacketHeader.readShort(this.data.getBytes(), 4);
	}

	/**
	 * Sets bit 2 with 0x04 or clears it with 0xFB; setStatusBit1 and setStatusBit0 follow the same
	 * pattern with 0x02/0xFD and 0x01/0xFE.
	 */
	public void setStatusBit2(boolean value) {
		if (value) {
			this.data.getBytes()[2 + this.data.getOffset()] = VariantConverter
					.toByteChecked(
							VariantConverter.toInt(
									this.data.getBytes()[2 + this.data.getOffset()],
									6) | 0x04, 9);
		} else {
			this.data.getBytes()[2 + this.data.getOffset()] = VariantConverter
					.toByteChecked(
							VariantConverter.toInt(
									this.data.getBytes()[2 + this.data.getOffset()],
									6) & 0xFB, 9);
		}

	}

	public boolean isStatusBit2() {
		if ((VariantConverter.toInt(
				this.data.getBytes()[2 + this.data.getOffset()], 6) & 0x04) != 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Takes bits 4-6 of the info byte, so 0x5A gives 0x50 >> 4 = 5.
	 */
	public int getInfoLevel() {
		return ((VariantConverter.toInt(
				this.data.getBytes()[3 + this.data.getOffset()], 6) & 0x70) >> 4);

	}

	public PacketHeader(Byte[] data) {
		this(data, 0);
	}

	/**
	 * Zeroes all 12 header bytes from the view's offset, clearing every field at once.
	 */
	public void clearData() {
		for (int i = 0; i < PacketHeader.LENGTH; i++) {
			this.data.getBytes()[i + this.data.getOffset()] = VariantConverter
					.toByteChecked(0, 9);
		}
	}

	public int getMode() {
		return PacketHeader.readShort(this.data.getBytes(), 10);
	}

	public PacketHeader(Val<Byte> data) {
		// Any view that is not exactly 12 bytes long is refused with ArgumentException2.
		if (data.getSize() != PacketHeader.LENGTH) {
			throw new ArgumentException2(
					TextDecoder
							.decodeString(""),
					BlockParser.unscramble(""));
		}
		data.CloneTo(this.data);

	}

	public void setStatusBit1(boolean value) {
		if (value) {
			this.data.getBytes()[2 + this.data.getOffset()] = VariantConverter
					.toByteChecked(
							VariantConverter.toInt(
									this.data.getBytes()[2 + this.data.getOffset()],
									6) | 0x02, 9);
		} else {
			this.data.getBytes()[2 + this.data.getOffset()] = VariantConverter
					.toByteChecked(
							VariantConverter.toInt(
									this.data.getBytes()[2 + this.data.getOffset()],
									6) & 0xFD, 9);
		}

	}

	public void setStatusBit0(boolean value) {
		if (value) {
			this.data.getBytes()[2 + this.data.getOffset()] = VariantConverter
					.toByteChecked(
							VariantConverter.toInt(
									this.data.getBytes()[2 + this.data.getOffset()],
									6) | 0x01, 9);
		} else {
			this.data.getBytes()[2 + this.data.getOffset()] = VariantConverter
					.toByteChecked(
							VariantConverter.toInt(
									this.data.getBytes()[2 + this.data.getOffset()],
									6) & 0xFE, 9);
		}

	}

	/**
	 * Width lives at array index 8 and is written high byte first through writeShort; height and
	 * depth use 6 and 4.
	 */
	public void setWidth(int value) {
		PacketHeader.writeShort(this.data.getBytes(), 8, value);
	}

	public void setHeight(int value) {
		PacketHeader.writeShort(this.data.getBytes(), 6, value);
	}

	public void setDepth(int value) {
		PacketHeader.writeShort(this.data.getBytes(), 4, value);
	}

	/**
	 * Byte 0 times 256 plus byte 1, passed through toUnsignedShortAsInt, so 0x12 and 0x34 read as
	 * 4660.
	 */
	public int getLength() {
		return VariantConverter.toUnsignedShortAsInt(
				VariantConverter.toInt(this.data.getBytes()[this.data.getOffset()], 6) * 0x100
						+ VariantConverter.toInt(
								this.data.getBytes()[this.data.getOffset() + 1], 6),
				9);
	}

	public int getInfoNibble() {
		return VariantConverter.toInt(
				this.data.getBytes()[3 + this.data.getOffset()], 6) & 0x0F;
	}

	public void setInfoNibble(int value) {
		// Only 0 to 15 fit the four low bits; other values are refused before the byte is touched.
		if (((value < 0) || (value > 0x0f))) {
			throw new ArgumentOutOfRangeException2("", TextDecoder
					.decodeString(""));
		}
		// Clears bits 0-3 first, keeping bit 7 and the level, then ORs in the value: byte 0xA3
		// with value 9 becomes 0xA9.
		this.data.getBytes()[3 + this.data.getOffset()] = VariantConverter
				.toByteChecked(
						VariantConverter.toInt(
								this.data.getBytes()[3 + this.data.getOffset()],
								6) & 0xF0, 9);
		this.data.getBytes()[3 + this.data.getOffset()] = VariantConverter
				.toByteChecked(
						VariantConverter.toInt(
								this.data.getBytes()[3 + this.data.getOffset()],
								6)
								| VariantConverter.toInt(
										VariantConverter.toByteChecked(value, 9),
										6), 9);
	}

	/**
	 * Reports the raw bit, so after setStatusBit7(true) it returns false.
	 */
	public boolean isStatusBit7() {
		if ((VariantConverter.toInt(
				this.data.getBytes()[2 + this.data.getOffset()], 6) & 0x80) != 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Wraps 12 bytes of the array starting at offset; the single-argument form uses offset 0.
	 */
	public PacketHeader(Byte[] data, int offset) {
		this(new Val<Byte>(data, offset, PacketHeader.LENGTH));

	}

	/**
	 * Reads the high byte first, so bytes 0x01 and 0x02 give 258, passed through
	 * toUnsignedShortAsInt.
	 */
	public static int readShort(Byte[] bytes, int offset) {
		return VariantConverter.toUnsignedShortAsInt(
				VariantConverter.toInt(bytes[offset], 6) * 0x100
						+ VariantConverter.toInt(bytes[offset + 1], 6), 9);
	}

	public boolean isStatusBit1() {
		if ((VariantConverter.toInt(
				this.data.getBytes()[2 + this.data.getOffset()], 6) & 0x02) != 0) {
			return true;
		} else {
			return false;
		}
	}

	public void setMode(int value) {
		PacketHeader.writeShort(this.data.getBytes(), 10, value);
	}

	@Override
	public String toString() {
		TextBuilder buffer = new TextBuilder();
		// Two formatted appends: first the length and the status and info fields, then depth,
		// height, width and mode.
		buffer.appendFormat(
				BlockParser.unscramble(""),
				VariantConverter.cloneIfCopyable(this.getLength()),
				VariantConverter.cloneIfCopyable(this.isStatusBit7()),
				VariantConverter.cloneIfCopyable(this.getStatusType()),
				VariantConverter.cloneIfCopyable(this.isStatusBit2()),
				VariantConverter.cloneIfCopyable(this.isStatusBit1()),
				VariantConverter.cloneIfCopyable(this.isStatusBit0()),
				VariantConverter.cloneIfCopyable(this.isInfoBit7()),
				VariantConverter.cloneIfCopyable(this.getInfoNibble()));
		buffer.appendFormat(
				TextDecoder.decodeString(""),
				VariantConverter.cloneIfCopyable(this.getDepth()),
				VariantConverter.cloneIfCopyable(this.getHeight()),
				VariantConverter.cloneIfCopyable(this.getWidth()),
				VariantConverter.cloneIfCopyable(this.getMode()));
		return buffer.toString();
	}

	public void setStatusType(byte value) {
		// Only values that ByteFlags defines are accepted.
		if (!EnumBase.isDefined(VariantConverter.describeType(ByteFlags.class),
				VariantConverter.cloneIfCopyable(Byte.valueOf(value)))) {
			throw new ArgumentOutOfRangeException2("", BlockParser.unscramble(""));
		}
		byte type = value;
		// 0x87 keeps bit 7 and bits 0-2 and drops the old type. Example: status 0x85 with type 3
		// gives 0x85 | 0x18 = 0x9D, which getStatusType reads back as 3.
		int status = VariantConverter.toInt(
				this.data.getBytes()[2 + this.data.getOffset()], 6) & 0x87;
		status = status | (type << 3);
		this.data.getBytes()[2 + this.data.getOffset()] = VariantConverter
				.toByteChecked(status, 9);
	}

	public void setInfoLevel(int value) {
		// Levels must fit the three bits 4-6, so only 0 to 7 pass.
		if ((value < 0) || (value > 0x07)) {
			throw new ArgumentOutOfRangeException2("", TextDecoder
					.decodeString(""));
		}
		// 0x8F clears the old level while keeping bit 7 and the nibble; then (value << 4) & 0x70
		// is ORed in, so level 5 sets 0x50.
		this.data.getBytes()[3 + this.data.getOffset()] = VariantConverter
				.toByteChecked(
						VariantConverter.toInt(
								this.data.getBytes()[3 + this.data.getOffset()],
								6) & 0x8F, 9);
		Byte nibble = VariantConverter
				.toByteChecked(((value << 4) & 0x70), 9);
		this.data.getBytes()[3 + this.data.getOffset()] = VariantConverter
				.toByteChecked(
						VariantConverter.toInt(
								this.data.getBytes()[3 + this.data.getOffset()],
								6)
								| VariantConverter.toInt(nibble, 6), 9);
	}
}
