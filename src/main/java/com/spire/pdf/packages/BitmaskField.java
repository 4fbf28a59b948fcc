/*
 * Serialises a one-byte flags code and turns it into a four-byte mask record. buildMask reads the
 * stored code and sets bytes A, B or C of a fresh ColorRefRecord to 0xFF, 0x80 or 0xC0.
 * readContent and writeContent move that single byte unchanged between the stream and the field.
 */
package com.spire.pdf.packages;

public class BitmaskField extends StreamContent {
	/**
	 * Each case sets only the bytes it lists. For example, code 3 sets C and B to 0xFF, 10 sets C
	 * and B to 0x80, and 16 sets A, B and C to 0xC0.
	 */
	public ColorRefRecord buildMask() {
		ColorRefRecord mask = new ColorRefRecord();
		switch (getFlags()) {
		case 0:
			mask.setByteD((byte) -1);
			break;
		case 2:
			mask.setByteC((byte) -1);
			break;
		case 9:
			mask.setByteC((byte) -128);
			break;
		case 3:
			mask.setByteC((byte) -1);
			mask.setByteB((byte) -1);
			break;
		case 10:
			mask.setByteC((byte) -128);
			mask.setByteB((byte) -128);
			break;
		case 8:
			mask.setByteA((byte) -1);
			mask.setByteB((byte) -1);
			mask.setByteC((byte) -1);
			break;
		case 15:
			mask.setByteA((byte) -128);
			mask.setByteB((byte) -128);
			mask.setByteC((byte) -128);
			break;
		case 5:
			mask.setByteA((byte) -1);
			mask.setByteC((byte) -1);
			break;
		case 4:
			mask.setByteB((byte) -1);
			break;
		case 6:
			mask.setByteA((byte) -1);
			break;
		case 7:
			mask.setByteA((byte) -1);
			mask.setByteB((byte) -1);
			break;
		case 16:
			mask.setByteA((byte) -64);
			mask.setByteB((byte) -64);
			mask.setByteC((byte) -64);
			break;
		case 12:
			mask.setByteA((byte) -128);
			mask.setByteC((byte) -128);
			break;
		case 13:
			mask.setByteA((byte) -128);
			break;
		case 14:
			mask.setByteA((byte) -128);
			mask.setByteB((byte) -128);
			break;
		case 11:
			mask.setByteB((byte) -128);

			break;
		// Codes 1, 17 to 127 and every negative byte set no byte at all, so the caller gets the
		// record exactly as its constructor left it.
		default:
			break;
		}
		return mask;
	}

	public void setFlags(byte value) {
		this.flags = value;
	}

	/**
	 * Writes exactly one byte, so a value set here round-trips through readContent unchanged.
	 */
	@Override
	public void writeContent(PdfWriter2 writer) {
		writer.writeByte(getFlags());
	}

	@Override
	public void readContent(ByteStreamReader reader) {
		setFlags(reader.readByteRaw());
	}

	public byte getFlags() {
		return this.flags;
	}

	private byte flags;
}
