/*
 * Holds a public position and an encoded value, plus a static decoder that XORs each character
 * with one of two fixed keys.
 */
package com.spire.pdf.packages;

public final class CursorState
{
	public int position;
	public EncodedText3 value;
	
	// walks the string from the end, alternating two xor keys
	public static String decodeString(String s)
	{
		int key3 = 4 << 4 ^ (2 ^ 5) << 1;
		int length = s.length();
		char[] chars = new char[length];
		int key2 = 3;
		int i = length - 1;
		int key1 = (3 ^ 5) << 4 ^ (2 ^ 5);
		while (i >= 0)
		{
			// Keys alternate from the end: for length 3, index 2 uses key1, index 1 uses key2 and
			// index 0 uses key1. The break stops after the first character when the length is odd.
			chars[i] = (char)(s.charAt(i--) ^ key1);
			if (i < 0)
			{
				break;
			}
			chars[i] = (char)(s.charAt(i--) ^ key2);
		}
		return new String(chars);
	}
}
