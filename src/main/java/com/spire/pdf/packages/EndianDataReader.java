/*
 * Reads binary values from a stream. When the big-endian flag is set, each override reads the
 * value's bytes, reverses them in place and decodes them with ByteConverter2; with the flag clear,
 * every read goes to the base reader unchanged. The flag is set only at construction.
 */
package com.spire.pdf.packages;

public class EndianDataReader extends ByteStreamReader {
	/**
	 * Only the constructors that take a boolean set this; the others leave it false.
	 */
	private boolean bigEndian = false;

	@Override
	public long readUnsignedInt() {
		if (bigEndian) {
			// Reversing in place turns stream bytes 01 02 03 04 into 04 03 02 01 before decoding.
			byte[] uintBytes = readBytes(4);
			ArrayUtils3.reverseBytes(uintBytes);
			return ByteConverter2.unsignedIntAt(uintBytes, 0);
		}
		return super.readUnsignedInt();
	}

	@Override
	public float readFloat() {
		if (bigEndian) {
			byte[] floatBuff = readBytes(4);
			ArrayUtils3.reverseBytes(floatBuff);
			return ByteConverter2.floatAt(floatBuff, 0);
		}
		return super.readFloat();
	}

	@Override
	public long readLong() {
		if (bigEndian) {
			byte[] longBytes = readBytes(8);
			ArrayUtils3.reverseBytes(longBytes);
			return ByteConverter2.longAt(longBytes, 0);
		}
		return super.readLong();
	}

	public EndianDataReader(StreamBase inStream) {
		super(inStream);
	}

	@Override
	public int readUnsignedShort() {
		if (bigEndian) {
			byte[] ushortBytes = readBytes(2);
			ArrayUtils3.reverseBytes(ushortBytes);
			return ByteConverter2.unsignedShortAt(ushortBytes, 0);
		}
		return super.readUnsignedShort();
	}

	public EndianDataReader(StreamBase inStream, CodePage2 encoder, boolean bigEnd) {
		super(inStream, encoder);
		bigEndian = bigEnd;
	}

	public EndianDataReader(StreamBase inStream, CodePage2 encoder) {
		super(inStream, encoder);
	}

	@Override
	public long readLongBytes() {
		if (bigEndian) {
			byte[] longBytes = readBytes(8);
			ArrayUtils3.reverseBytes(longBytes);
			return ByteConverter2.longAt(longBytes, 0);
		}
		return super.readLongBytes();
	}

	public EndianDataReader(StreamBase inStream, boolean isBigEndian) {
		// The text encoding follows the byte order: UTF-16 big-endian when isBigEndian is true,
		// the plain UTF-16 encoding otherwise.
		super(inStream, isBigEndian ? (CodePage2.getUtf16BeEncoding()) : (CodePage2.getUtf16Encoding()));
		bigEndian = isBigEndian;
	}

	@Override
	public FixedDecimal readUuid() {
		// The base method is called only in little-endian mode, so the 16 bytes are consumed once
		// either way.
		FixedDecimal uuidBytes = bigEndian ? null : super.readUuid();
		if (bigEndian) {
			byte[] uuidValBytes = readBytes(16);
			// The whole 16-byte block is reversed, not each int, so integers[0] comes from the
			// last four bytes read and integers[3] from the first four.
			ArrayUtils3.reverseBytes(uuidValBytes);
			int[] integers = new int[4];
			integers[0] = ByteConverter2.intAt(uuidValBytes, 0);
			integers[1] = ByteConverter2.intAt(uuidValBytes, 4);
			integers[2] = ByteConverter2.intAt(uuidValBytes, 8);
			integers[3] = ByteConverter2.intAt(uuidValBytes, 12);
			return new FixedDecimal(integers);
		}
		return uuidBytes;
	}

	@Override
	public short readShort() {
		if (bigEndian) {
			byte shortBytesOne[] = readBytes(2);
			ArrayUtils3.reverseBytes(shortBytesOne);
			return (short) ByteConverter2.shortAt(shortBytesOne, 0);
		}
		return super.readShort();
	}

	@Override
	public int readInt() {
		if (bigEndian) {
			byte[] int32Bytes = readBytes(4);
			ArrayUtils3.reverseBytes(int32Bytes);
			return ByteConverter2.intAt(int32Bytes, 0);
		}
		return super.readInt();
	}

	@Override
	public double readDouble() {
		if (bigEndian) {
			byte[] doubleBuffer = readBytes(8);
			ArrayUtils3.reverseBytes(doubleBuffer);
			return ByteConverter2.doubleAt(doubleBuffer, 0);
		}
		return super.readDouble();
	}
}
