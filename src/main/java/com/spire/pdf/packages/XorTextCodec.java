package com.spire.pdf.packages;

// Hidden-string holder: decodeText is a stand-in that returns the empty string.

public class XorTextCodec {

	public static final int NEG_TWO = -2;
	public static final int ONE = 1;
	public static final int FIFTEEN_A = 15;
	public static final int FIFTEEN_B = 15;
	public static final int NEG_THREE = -3;
	public static final int ZERO = 0;
	public static final int TWO = 2;
	public static final int FLAG_16384 = 1 << 14;
	public static final int NEG_FIVE = -5;
	public static final int K_1024 = 1 << 10;

	public static String decode(String encoded)
	{
		int extraKey = 4 << 4 ^ 1;
		int length = encoded.length();
		char[] result = new char[length];
		int secondKey = 1 << 3 ^ 4;
		int index = length - 1;
		int firstKey = 4 << 4 ^ 5 << 1;

		// Walks from the last character backwards, alternating between the two XOR keys
		while (index >= 0)
		{
			result[index] = (char) (encoded.charAt(index) ^ firstKey);
			index--;

			if (index < 0)
			{
				break;
			}

			result[index] = (char) (encoded.charAt(index) ^ secondKey);
			index--;
		}

		return new String(result);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }
}
