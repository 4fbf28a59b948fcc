/*
 * Reads and writes numbers on a random access file with the most significant byte first. Each
 * multi-byte value is built from successive readUnsignedByte calls and split into successive
 * writeByte calls. Opening and buffering come from RandomAccessBase through the four constructors,
 * and each constructor then sets the inherited position to zero. Float and double values also pass
 * through ByteConverter2 bit conversions on both the read and the write side, so their byte layout
 * depends on those conversions as well as on the shift order.
 */
package com.spire.pdf.packages;

/**
 * 按大端字节序读写基本类型的随机访问文件。
 */
public class BigEndianRandomAccessFile extends RandomAccessBase implements RandomAccessSource, BinaryDataIO {

	public BigEndianRandomAccessFile(String paramString1, String paramString2) {
		super(paramString1, paramString2);
		// Runs after the base class has opened the file, so every instance starts with position
		// zero whichever constructor is used.
		this.position = 0;
	}

	public BigEndianRandomAccessFile(java.io.File paramFile, String paramString) {
		super(paramFile, paramString);
		this.position = 0;
	}

	@Override
	public void writeShort(int paramInt) {
		// High byte first: for 0x1234 the value shifted right by 8 goes out before the low byte,
		// giving 0x12 then 0x34.
		writeByte(BitOps.shiftRight(paramInt, 8));
		writeByte(paramInt);
	}

	public BigEndianRandomAccessFile(java.io.File paramFile, String paramString, int paramInt) {
		super(paramFile, paramString, paramInt);
		this.position = 0;
	}

	@Override
	public float readFloat() {
		// The first byte read lands in bits 24 to 31, so bytes 3F 80 00 00 assemble to 0x3F800000.
		// That int then goes through reverseInt before it becomes float bits.
		int i = (readUnsignedByte() & 0xff) << 24 | (readUnsignedByte() & 0xff) << 16 | (readUnsignedByte() & 0xff) << 8 | readUnsignedByte() & 0xff;
		return ByteConverter2.bitsToFloat(ByteConverter2.reverseInt(i));
	}

	@Override
	public double readDouble() {
		// Assembles eight bytes with the first one most significant, as readLong does, then
		// reverses the long with reverseLong before converting it to a double.
		long val = (long) (readUnsignedByte() & 0xff) << 56 | (long) (readUnsignedByte() & 0xff) << 48
				| (long) (readUnsignedByte() & 0xff) << 40 | (long) (readUnsignedByte() & 0xff) << 32
				| (long) (readUnsignedByte() & 0xff) << 24 | (long) (readUnsignedByte() & 0xff) << 16
				| (long) (readUnsignedByte() & 0xff) << 8 | (long) readUnsignedByte() & 0xff;
		return ByteConverter2.bitsToDouble(ByteConverter2.reverseLong(val));
	}

	@Override
	public long readLong() {
		// Each byte is widened to long before shifting, because an int shifted by 56 would move
		// only 24 places: Java masks int shift counts to five bits.
		return (long) (readUnsignedByte() & 0xff) << 56 | (long) (readUnsignedByte() & 0xff) << 48
				| (long) (readUnsignedByte() & 0xff) << 40 | (long) (readUnsignedByte() & 0xff) << 32
				| (long) (readUnsignedByte() & 0xff) << 24 | (long) (readUnsignedByte() & 0xff) << 16
				| (long) (readUnsignedByte() & 0xff) << 8 | (long) readUnsignedByte() & 0xff;
	}

	@Override
	public void writeDouble(double paramDouble) {
		// The double's bits go through toLittleEndianLong before the high-byte-first writes below,
		// mirroring the reverseLong step in readDouble.
		long l = ByteConverter2.toLittleEndianLong(ByteConverter2.doubleToBits(paramDouble), 0);
		writeByte((int) BitOps.shiftRight(l, 56));
		writeByte((int) BitOps.shiftRight(l, 48));
		writeByte((int) BitOps.shiftRight(l, 40));
		writeByte((int) BitOps.shiftRight(l, 32));
		writeByte((int) BitOps.shiftRight(l, 24));
		writeByte((int) BitOps.shiftRight(l, 16));
		writeByte((int) BitOps.shiftRight(l, 8));
		writeByte((int) l);
	}

	@Override
	public int readUnsignedShort() {
		int paramInt = readUnsignedByte();
		int i = readUnsignedByte();
		// The result is unsigned, from 0 to 65535: bytes FF FE give 65534, while readShort returns
		// -2 for the same bytes.
		return (paramInt & 0xff) << 8 | (i & 0xff) << 0;
	}

	@Override
	public void writeLong(long paramLong) {
		// Emits bits 56 to 63 first and the lowest byte last, the same order in which readLong
		// assembles a value.
		writeByte((int) BitOps.shiftRight(paramLong, 56));
		writeByte((int) BitOps.shiftRight(paramLong, 48));
		writeByte((int) BitOps.shiftRight(paramLong, 40));
		writeByte((int) BitOps.shiftRight(paramLong, 32));
		writeByte((int) BitOps.shiftRight(paramLong, 24));
		writeByte((int) BitOps.shiftRight(paramLong, 16));
		writeByte((int) BitOps.shiftRight(paramLong, 8));
		writeByte((int) paramLong);
	}

	@Override
	public void writeFloat(float paramFloat) {
		int i = ByteConverter2.toLittleEndianInt(ByteConverter2.floatToBits(paramFloat), 0);
		writeByte(BitOps.shiftRight(i, 24));
		writeByte(BitOps.shiftRight(i, 16));
		writeByte(BitOps.shiftRight(i, 8));
		writeByte(i);
	}

	@Override
	public short readShort() {
		int paramInt = readUnsignedByte();
		int i = readUnsignedByte();
		return (short) ((paramInt & 0xff) << 8 | i & 0xff);
	}

	@Override
	public void writeInt(int paramInt) {
		writeByte(BitOps.shiftRight(paramInt, 24));
		writeByte(BitOps.shiftRight(paramInt, 16));
		writeByte(BitOps.shiftRight(paramInt, 8));
		writeByte(paramInt);
	}

	@Override
	public String toString() {
		return new StringBuilder().insert(0, super.toString()).append(StringPool.decodeText("")).toString();
	}

	@Override
	public long readUnsignedInt() {
		int paramInt = readUnsignedByte();
		int i = readUnsignedByte();
		int j = readUnsignedByte();
		int k = readUnsignedByte();
		return (paramInt & 0xff) << 24 | (i & 0xff) << 16 | (j & 0xff) << 8 | (k & 0xff) << 0;
	}

	@Override
	public int readInt() {
		int paramInt = readUnsignedByte();
		int i = readUnsignedByte();
		int j = readUnsignedByte();
		int k = readUnsignedByte();
		// The first byte lands in the sign bit, so bytes 80 00 00 01 give -2147483647.
		return (paramInt & 0xff) << 24 | (i & 0xff) << 16 | (j & 0xff) << 8 | (k & 0xff) << 0;
	}

	public BigEndianRandomAccessFile(String paramString1, String paramString2, int paramInt) {
		super(paramString1, paramString2, paramInt);
		this.position = 0;
	}

}
