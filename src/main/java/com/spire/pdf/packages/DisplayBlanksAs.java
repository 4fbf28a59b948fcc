/*
 * Maps blank-display codes to string names and back. getDisplayBlanksAsName and
 * toDisplayBlanksAsText turn a code into a name, and parseDisplayBlanksAs turns a name back into a
 * code. getDisplayBlanksAsValues lists the three codes that parsing can return. The class keeps no
 * state and cannot be instantiated, and xorDecode is a separate helper that is independent of the
 * mappings.
 */
package com.spire.pdf.packages;

/**
 * Values for how blanks are displayed, and their names.
 */
public final class DisplayBlanksAs
{
	public static final int BLANKS_AS_NAME = 0;
	public static final int BLANKS_AS_EMPTY = 1;
	public static final int BLANKS_AS_TEXT = 2;
	public static final int BLANKS_DEFAULT = 3;

	private DisplayBlanksAs()
	{}

	/**
	 * Any code other than the first three, including BLANKS_DEFAULT, takes the default branch.
	 */
	public static String getDisplayBlanksAsName(int displayBlanksAs) {
		switch (displayBlanksAs) {
			case BLANKS_AS_NAME:
				return MessageDecoder.decode("");
			case BLANKS_AS_EMPTY:
				return "";
			case BLANKS_AS_TEXT:
				return EncodedStrings.get("");
			default:
				return MessageDecoder.decode("");
		}
	}
	public static String toDisplayBlanksAsText(int displayBlanksAs) {
		switch (displayBlanksAs) {
			case BLANKS_AS_NAME:
				return EncodedStrings.get("");
			case BLANKS_AS_EMPTY:
				return "";
			case BLANKS_AS_TEXT:
				return MessageDecoder.decode("");
			default:
				return EncodedStrings.get("");
		}
	}
	/**
	 * Candidate names are tried in the order NAME, EMPTY, TEXT, and a name matching none of them
	 * throws IllegalArgumentException.
	 */
	public static int parseDisplayBlanksAs(String displayBlanksAsName) {
		if (EncodedStrings.get("").equals(displayBlanksAsName))
			return BLANKS_AS_NAME;
		if ("".equals(displayBlanksAsName))
			return BLANKS_AS_EMPTY;
		if (MessageDecoder.decode("").equals(displayBlanksAsName))
			return BLANKS_AS_TEXT;
		throw new IllegalArgumentException(EncodedStrings.get(""));
	}
	/**
	 * A new array is built on each call, so callers can change it freely; BLANKS_DEFAULT is left
	 * out.
	 */
	public static int[] getDisplayBlanksAsValues() {
		return new int[] { BLANKS_AS_NAME, BLANKS_AS_EMPTY, BLANKS_AS_TEXT, };
	}

    // Characters alternate between two XOR keys, starting from the last one.
    public static String xorDecode(String str)
    { 
    	int keyChar1 = 92;

        int size = str.length();
        char[] keyBuf = new char[size];

        int key = 1;
        int keyCode = 101;
        // Each pass handles two characters from the end: index i uses key and i-1 uses keyCode.
        // For length 3, index 2 is XORed with 1, index 1 with 101 and index 0 with 1, and then the
        // break ends the loop.
        for (int i = size - 1; i >= 0; i--)
        {
            keyBuf[i] = (char)(str.charAt(i) ^ key);
            if (--i < 0)
                break;
            keyBuf[i] = (char)(str.charAt(i) ^ keyCode);
        }

        return new String(keyBuf);
    }

}
