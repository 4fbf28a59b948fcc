/*
 * XORs characters from the end with two alternating keys, so applying it twice restores the
 * string.
 */
package com.spire.pdf.packages;

public class XorStringCodec3 {
	public static final int FLAG_THIRD = 4;
	public static final int FLAG_SECOND = 2;
	public static final int FLAG_FIRST = 1;

	// Walks the string from the end, alternating between two XOR keys.
	public static String decodeString(String value) {
		char[] chars = value.toCharArray();
		// mask = 80 ^ 15 = 95 and flags = 16, so the last character is XORed with 16, the one
		// before it with 95, and so on alternately.
		int mask = 5;
		mask <<= 4;
		mask ^= 3 << 2 ^ 3;
		int flags = 2;
		flags <<= 3;

		for (int i = value.length() - 1; i >= 0; i--) {
			chars[i] = (char) (chars[i] ^ flags);
			i--;

			if (i < 0)
				break;

			chars[i] = (char) (chars[i] ^ mask);
		}

		return new String(chars);
	}
}
