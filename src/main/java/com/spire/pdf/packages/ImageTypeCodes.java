/*
 * Holds eight int constants numbered 0 to 7, plus a string decoder that XORs characters with two
 * alternating keys.
 */
package com.spire.pdf.packages;

public class ImageTypeCodes {
	public static final int TYPE_CODE_4 = 4;

	public static final int TYPE_CODE_7 = 7;

	public static final int TYPE_CODE_3 = 3;

	public static final int TYPE_CODE_0 = 0;

	public static final int TYPE_CODE_5 = 5;

	public static final int TYPE_CODE_2 = 2;

	public static final int TYPE_CODE_6 = 6;

	public static final int TYPE_CODE_1 = 1;

	// Reverses the XOR scrambling of embedded strings, alternating two keys from the last character backwards.
	public static String decodeString(String text) {
		int spareKey = (2 ^ 5) << 3 ^ 3;
		int secondKey = (2 ^ 5) << 4 ^ (5 << 1);
		int firstKey = 1 << 3 ^ 3;
		char[] chars = new char[text.length()];
		int index = text.length() - 1;
		// Starts at the last character: that one uses firstKey, the next one back uses secondKey,
		// and the keys keep alternating. The break handles odd lengths.
		while (index >= 0) {
			chars[index] = (char) (text.charAt(index--) ^ firstKey);
			if (index < 0) {
				break;
			}

			chars[index] = (char) (text.charAt(index--) ^ secondKey);
		}

		return new String(chars);
	}
}
