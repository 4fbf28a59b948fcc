/*
 * Converts between Java ints and longs and their 4- or 8-byte forms in big- or little-endian
 * order, reading from and writing into caller-supplied byte arrays at a given offset. Each long is
 * handled as two int halves, and the array and to-bytes helpers loop over the single-value readers
 * and writers, moving the offset by 4 or 8 per element. No method checks bounds or null, so the
 * array must hold every byte touched from offset on or the array access throws. A few small
 * helpers add 16-bit little-endian reading, bit tests and byte swaps.
 */
package com.spire.pdf.packages;

public abstract class ByteOrderUtil {

	public static long readLongBigEndian(byte[] barr, int offset) {
		// The high 32 bits come first in big-endian order, and masking with 0xFFFFFFFFL stops a
		// negative int from sign-extending into the other half; bytes 00 00 00 01 FF FF FF FF give
		// 0x00000001FFFFFFFFL.
		long secondPart = ByteOrderUtil.readIntBigEndian(barr, offset) & 0xFFFFFFFFL;
		long firstPart = ByteOrderUtil.readIntBigEndian(barr, offset + 4) & 0xFFFFFFFFL;
		return (secondPart << 32L) | firstPart;
	}

	public static long readLongLittleEndian(byte[] barr, int offset) {
		// Little-endian keeps the low int at offset and the high int at offset + 4, the reverse of
		// readLongBigEndian.
		long firstPart = ByteOrderUtil.readIntLittleEndian(barr, offset) & 0xFFFFFFFFL;
		long secondPart = ByteOrderUtil.readIntLittleEndian(barr, offset + 4) & 0xFFFFFFFFL;
		return (secondPart << 32L) | firstPart;
	}

	public static int readIntLittleEndian(byte[] barr, int offset) {
		// Each byte is masked to 0..255 before shifting so sign extension cannot set higher bits;
		// bytes 04 03 02 01 read as 0x01020304.
		return (int) barr[offset + 0] & 0xFF | ((int) barr[offset + 1] & 0xFF) << 8 | ((int) barr[offset + 2] & 0xFF) << 16
				| ((int) barr[offset + 3] & 0xFF) << 24;
	}

	public static byte[] longsToBytesLittleEndian(long[] values) {
		// Sized at 8 bytes per value, so an empty input gives an empty array.
		byte[] result = new byte[8 * values.length];
		ByteOrderUtil.writeLongArrayLittleEndian(values, result, 0);
		return result;
	}

	public static void writeLongLittleEndian(long value, byte[] barr, int offset) {
		// The low half is written first so the eight bytes run from least to most significant.
		int secondPart = (int) (value & 0xFFFFFFFFL);
		int firstPart = (int) (value >>> 32L);
		ByteOrderUtil.writeIntLittleEndian(secondPart, barr, offset);
		ByteOrderUtil.writeIntLittleEndian(firstPart, barr, offset + 4);
	}

	public static void writeIntArrayBigEndian(int[] values, byte[] barr, int offset) {
		// offset moves by 4 per element, so barr needs 4 * values.length bytes from the starting
		// offset.
		for (int i = 0; i < values.length; i++, offset += 4) {
			ByteOrderUtil.writeIntBigEndian(values[i], barr, offset);
		}
	}

	public static byte[] intsToBytesBigEndian(int[] values) {
		byte[] result = new byte[4 * values.length];
		ByteOrderUtil.writeIntArrayBigEndian(values, result, 0);
		return result;
	}

	public static byte[] intToBytesBigEndian(int value) {
		byte[] result = new byte[4];
		ByteOrderUtil.writeIntBigEndian(value, result, 0);
		return result;
	}

	public static void readLongArrayLittleEndian(byte[] barr, int offset, long[] v) {
		for (int i = 0; i < v.length; i++, offset += 8) {
			v[i] = ByteOrderUtil.readLongBigEndian(barr, offset);
		}
	}

	public static void writeLongBigEndian(long value, byte[] barr, int offset) {
		int firstPart = (int) (value >>> 32L);
		int secondPart = (int) (value & 0xFFFFFFFFL);
		ByteOrderUtil.writeIntBigEndian(firstPart, barr, offset);
		ByteOrderUtil.writeIntBigEndian(secondPart, barr, offset + 4);
	}

	/**
	 * Unlike the other array readers, this fills only length slots of v starting at voffset rather
	 * than all of v.
	 */
	public static void readIntArrayLittleEndian(byte[] barr, int offset, int[] v, int voffset, int length) {
		for (int i = 0; i < length; i++, offset += 4) {
			v[voffset + i] = ByteOrderUtil.readIntLittleEndian(barr, offset);
		}
	}

	public static byte[] longToBytesBigEndian(long value) {
		// Shifting by 56 down to 0 in steps of 8 puts the most significant byte at index 0.
		return new byte[] { (byte) (value >>> 56L & 0xFFL), (byte) (value >>> 48L & 0xFFL), (byte) (value >>> 40L & 0xFFL), (byte) (value >>> 32L & 0xFFL),
				(byte) (value >>> 24L & 0xFFL), (byte) (value >>> 16L & 0xFFL), (byte) (value >>> 8L & 0xFFL), (byte) (value & 0xFFL) };
	}

	public static byte[] intToBytesLittleEndian(int value) {
		byte[] result = new byte[4];
		ByteOrderUtil.writeIntLittleEndian(value, result, 0);
		return result;
	}

	public static void readIntArrayBigEndian(byte[] barr, int offset, int[] v) {
		for (int i = 0; i < v.length; i++, offset += 4) {
			v[i] = ByteOrderUtil.readIntBigEndian(barr, offset);
		}
	}

	public static void writeLongArrayBigEndian(long[] values, byte[] barr, int offset) {
		for (int i = 0; i < values.length; i++, offset += 8) {
			ByteOrderUtil.writeLongBigEndian(values[i], barr, offset);
		}
	}

	public static byte[] longToBytesLittleEndian(long value) {
		byte[] result = new byte[8];
		ByteOrderUtil.writeLongLittleEndian(value, result, 0);
		return result;
	}

	public static void writeLongArrayLittleEndian(long[] values, byte[] barr, int offset) {
		for (int i = 0; i < values.length; i++, offset += 8) {
			ByteOrderUtil.writeLongLittleEndian(values[i], barr, offset);
		}
	}

	public static void readLongArrayLittleEndianInto(byte[] barr, int offset, long[] v) {
		for (int i = 0; i < v.length; i++, offset += 8) {
			v[i] = ByteOrderUtil.readLongLittleEndian(barr, offset);
		}
	}

	public static void readIntArrayLittleEndianInto(byte[] barr, int offset, int[] v) {
		for (int i = 0; i < v.length; i++, offset += 4) {
			v[i] = ByteOrderUtil.readIntLittleEndian(barr, offset);
		}
	}

	public static void writeIntArrayLittleEndian(int[] values, byte[] barr, int offset) {
		for (int i = 0; i < values.length; i++, offset += 4) {
			ByteOrderUtil.writeIntLittleEndian(values[i], barr, offset);
		}
	}

	public static byte[] longsToBytesBigEndian(long[] values) {
		byte[] result = new byte[8 * values.length];
		ByteOrderUtil.writeLongArrayBigEndian(values, result, 0);
		return result;
	}

	public static byte[] intsToBytesLittleEndian(int[] values) {
		byte[] result = new byte[4 * values.length];
		ByteOrderUtil.writeIntArrayLittleEndian(values, result, 0);
		return result;
	}

	public static void writeIntBigEndian(int value, byte[] barr, int offset) {
		// The value 0x01020304 is stored as 01 02 03 04; each byte cast keeps only the low 8 bits
		// of the shifted value.
		barr[offset++] = (byte) (value >>> 24);
		barr[offset++] = (byte) (value >>> 16);
		barr[offset++] = (byte) (value >>> 8);
		barr[offset] = (byte) value;
	}

	public static int readIntBigEndian(byte[] barr, int offset) {
		// Only the first byte is left unmasked because its sign-extended bits are shifted out past
		// bit 31, so that byte sets the sign; bytes FF FF FF FE read as -2.
		return barr[offset + 0] << 24 | ((int) barr[offset + 1] & 0xFF) << 16 | ((int) barr[offset + 2] & 0xFF) << 8 | (int) barr[offset + 3] & 0xFF;
	}

	public static void writeIntLittleEndian(int value, byte[] barr, int offset) {
		// 0x01020304 is stored as 04 03 02 01, the order readIntLittleEndian reads back.
		barr[offset++] = (byte) value;
		barr[offset++] = (byte) (value >>> 8);
		barr[offset++] = (byte) (value >>> 16);
		barr[offset] = (byte) (value >>> 24);
	}

	/** An unsigned 16-bit little-endian value (as GIF and other LE formats store sizes). */
	public static int readUnsignedShort(byte[] barr, int offset) {
		// Bytes 34 12 give 0x1234 (4660); the result always lies in 0..65535.
		return (barr[offset] & 0xff) | (barr[offset + 1] & 0xff) << 8;
	}

	/** The low 16 bits of the value, little-endian: the two bytes readUnsignedShort reads back. */
	public static byte[] intToBytes(int value) {
		return new byte[] { (byte) value, (byte) (value >> 8) };
	}

	public static boolean hasFlag(byte flags, byte flag) {
		// Both bytes are promoted to int before the AND, and the result is true when they share
		// any set bit.
		return (flags & flag) != 0;
	}

	public static boolean isBitSet(int value, int mask) {
		return (value & mask) != 0;
	}

	/** The unsigned 32-bit value with its byte order reversed. */
	public static long swapUInt32(long value) {
		// The cast keeps the low 32 bits and the mask turns the result back into an unsigned long:
		// 0x11223344 becomes 0x44332211, and 0xFF becomes 0xFF000000L rather than a negative
		// number.
		return Integer.reverseBytes((int) value) & 0xffffffffL;
	}

	/** The unsigned 16-bit value with its byte order reversed. */
	public static int swapUInt16(int value) {
		// Bits above 16 are dropped by the short cast; 0x1234 becomes 0x3412.
		return Short.reverseBytes((short) value) & 0xffff;
	}
}
