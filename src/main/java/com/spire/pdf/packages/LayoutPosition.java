/*
 * Carries the row, layout and column indexes, a depth, a level array and a length as public
 * mutable fields. toString joins them with decoded separator texts, and a static helper decodes
 * strings by XOR.
 */
package com.spire.pdf.packages;

public class LayoutPosition {
	public int rowIndex;

	public int layoutIndex;

	public int columnIndex;

	public int depth = 0;

	public int[] levels;

	public int length;

	/**
	 * Only the layout and row indexes are set here: columnIndex, depth and length start at 0 and
	 * levels at null.
	 */
	public LayoutPosition(int lyIdx, int rowIndex) {
		layoutIndex = lyIdx;
		this.rowIndex = rowIndex;
	}

	@Override
	public String toString() {
		// Fields are written in the order row, layout, depth, length, column, which differs from
		// the order they are declared in.
		StringBuilder sb = new StringBuilder();
		sb.append(TextFactory.decode(""));
		sb.append(rowIndex);
		sb.append(CipherFactory2.decodeText(""));
		sb.append(layoutIndex);
		sb.append(TextFactory.decode(""));
		sb.append(depth);
		sb.append(CipherFactory2.decodeText(""));
		sb.append(length);
		sb.append(TextFactory.decode(""));
		sb.append(columnIndex);
		sb.append(CipherFactory2.decodeText(""));
		return sb.toString();
	}
	// XORs the characters from the end with two alternating keys
	public static String decodeString(String str) {
		int baseKey = (2 ^ 5) << 4 ^ (2 ^ 5);
		char[] chars = new char[str.length()];
		int evenChar = (2 ^ 5) << 4 ^ 1 << 1;
		int oddChar = (3 ^ 5) << 3;

		// Works from the last index down in pairs. For length 5, indices 4, 2 and 0 use evenChar
		// and 3 and 1 use oddChar; the break ends odd lengths after index 0. An empty input gives
		// an empty string.
		int charPos = str.length() - 1;
		int ch;
		int j;
		while (charPos >= 0) {
			ch = charPos;
			charPos--;

			chars[ch] = (char) (str.charAt(ch) ^ evenChar);
			if (charPos < 0) {
				break;
			}
			j = charPos;
			charPos--;
			chars[j] = (char) (str.charAt(j) ^ oddChar);
		}
		return new String(chars);
	}
}
