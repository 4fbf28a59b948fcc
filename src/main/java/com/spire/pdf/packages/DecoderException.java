/*
 * A checked exception carrying a message, plus a static transform that XORs characters alternately
 * with two fixed keys, working back from the last character.
 */
package com.spire.pdf.packages;

public class DecoderException extends Exception
{

	public DecoderException(String str)
	{
		super(str);
	}

	public static String decodeString(String s)
	{
		int key1 = 1 << 3;
		int len = s.length();

		char[] result = new char[len];
		int i = len - 1;
		int j = (3 ^ 5) << 3 ^ 2;

		while (i >= 0)
		{
			result[i] = (char) (s.charAt(i--) ^ ((3 ^ 5) << 4) ^ (2 << 2) ^ 3);

			if (i < 0)
			{
				break;
			}
			result[i] = (char) (s.charAt(i--) ^ j);
		}
		return new String(result);
	}

}
