package com.spire.pdf.packages;

// Hidden-string holder: localize is a stand-in that returns the empty string.

/**
 * Base class for parsers that convert a token into a value.
 * 
 *
 * @param <T>
 *            the type of the parsed values
 */
public abstract class TokenParserBase<T> {


	/**
	 * Parse a token into a value
	 * 
	 * @param tok
	 *            the token to be parsed
	 * @return the value parsed from the token
	 */
	public abstract T parseToken(Token tok);

	/**
	 * Check whether the token matches any of the provided values
	 * 
	 * @param tok
	 *            the token to match
	 * @param enums
	 *            the values to be matched against
	 * @return true if the token matches any of the provided values,
	 *         otherwise false.
	 */
	public abstract boolean matchesAny(Token tok, T[] enums);


	/**
	 * Decodes a string by xoring its characters, from the end, with two
	 * alternating keys.
	 * 
	 * @param value
	 *            the string to be done xor operation
	 * @return the string after xor operation
	 */
	public static String xorChars(String value) {
		int t = (1 << 3) ^ 2;
		int length = value.length();
		char[] result = new char[length];

		int i = (2 << 3) ^ 3;
		int j = (2 << 3) ^ (3 ^ 5);
		for (int source = length - 1; source >= 0; source--) {
			result[source] = (char) (value.charAt(source) ^ j);
			source--;
			if (source < 0)
				break;
			result[source] = (char) (value.charAt(source) ^ i);
		}

		return new String(result);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String localize(String s) {
        return "";
    }
}
