/*
 * Pairs a byte array with an offset and a length. Two slices are equal when their offsets match
 * and their arrays have equal contents; length plays no part in equals or hashCode.
 */
package com.spire.pdf.packages;

public class ByteSlice2 {
	private int offset;

	private int length;

	public int getOffset() {
		return offset;
	}

	private byte[] bytes;

	@Override
	public int hashCode() {
		return offset ^ ByteArrays.hashCode(bytes);
	}

	public int getLength() {
		return length;
	}

	public byte[] getBytes() {
		return bytes;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ByteSlice2))
			return false;
		ByteSlice2 slice2;
		if ((slice2 = (ByteSlice2) obj).offset != offset)
			return false;
		return ByteArrays.contentEquals(bytes, slice2.bytes);
	}

	public ByteSlice2(byte[] bytes, int offset, int length) {
		this.bytes = bytes;
		this.offset = offset;
		this.length = length;
	}

	/**
	 * Omitting the length stores -1.
	 */
	public ByteSlice2(byte[] bytes, int offset) {
		this(bytes, offset, -1);
	}
}
