package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

/**
 * Decodes strings encoded with two alternating XOR keys.
 * 
 */
public class StringDecoder3 {

	private static final String PROVIDER_PREFIX = "org.bouncycastle.jcajce.provider.asymmetric.rsa.";

	public static String decodeString(String encodeString) {

		int length = encodeString.length();
		char[] decodeChars = new char[length];
		int secondKey = (2 ^ 5) << 4 ^ 5;
		int index = length - 1;
		int firstKey = 4 << 3 ^ 3;

		// Walks from the last character back, alternating the two keys
		while (index >= 0) {
			decodeChars[index] = (char) (encodeString.charAt(index) ^ firstKey);
			index--;
			if (index < 0)
				break;
			decodeChars[index] = (char) (encodeString.charAt(index) ^ secondKey);
			index--;
		}

		String decodeString = new String(decodeChars);
		return decodeString;
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
