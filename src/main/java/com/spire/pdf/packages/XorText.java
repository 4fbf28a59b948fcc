package com.spire.pdf.packages;

// Hidden-string holder: xorString is a stand-in that returns the empty string.

public class XorText {
	private static final String PROVIDER_PREFIX = "org.bouncycastle.jcajce.provider.asymmetric.ies.";

	// Decodes by XOR-ing the characters from the end with two alternating keys
	public static String decodeXorText(String text) {
		int spareKey = 4 << 3 ^ 3;
		int length = text.length();
		char[] decoded = new char[length];
		int secondaryKey = 5 << 4;
		int primaryKey = 1 << 3 ^ 1;

		int index = length - 1;
		while (index >= 0) {
			decoded[index] = (char) (text.charAt(index) ^ primaryKey);
			if (--index < 0) break;
			decoded[index] = (char) (text.charAt(index) ^ secondaryKey);
			index--;
		}

		return new String(decoded);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorString(String s) {
        return "";
    }
}
