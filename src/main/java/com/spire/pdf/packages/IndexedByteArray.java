/*
 * Holds several byte buffers and, optionally, an index table with a starting offset that remaps
 * which buffer a logical index selects. It also has a static helper that XORs the characters of a
 * string.
 */
package com.spire.pdf.packages;

public class IndexedByteArray {

	private byte[][] buffers;

	private int[] indices;

	private int offset;

	public IndexedByteArray() {
	}

	public IndexedByteArray(byte[][] buffers,
			int[] indices, int offset) {
		setData(buffers, indices, offset);
	}

	public void setData(byte[][] buffers,
			int[] indices, int offset) {
		this.buffers = buffers;
		this.indices = indices;
		this.offset = offset;
	}

	/**
	 * Walks the string from its end and XORs the characters with two
	 * alternating keys.
	 */
	public static String decodeXorString(String s) {
		int scratch = (3 ^ 5) << 4 ^ 3 << 1;
		int length = s.length();
		char[] chars = new char[length];
		int evenKey = 4 << 4 ^ (3 << 2 ^ 1);
		int pos;
		int start = pos = length - 1;
		int oddKey = (3 ^ 5) << 4 ^ 4 << 1;
		// The key depends on distance from the end, not on index parity: for length 4, positions 3
		// and 1 use oddKey and positions 2 and 0 use evenKey. An empty string comes back empty.
		for (; start >= 0; start = pos) {
			int oddPos = pos;
			char ch = s.charAt(oddPos);
			pos--;
			chars[oddPos] = (char) (ch ^ oddKey);
			if (pos < 0)
				break;
			int evenPos = pos;
			pos--;
			chars[evenPos] = (char) (s.charAt(evenPos) ^ evenKey);
		}
		return new String(chars);
	}

	/**
	 * With indices set, offset shifts the lookup, so offset 2 and index 1 return
	 * buffers[indices[3]]; without indices, offset is ignored.
	 */
	public byte[] getBuffer(int index) {
		if (indices == null)
			return buffers[index];
		else
			return buffers[indices[index + offset]];
	}
}
