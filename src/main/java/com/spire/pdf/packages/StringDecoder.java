package com.spire.pdf.packages;

/*
 * Holder of hidden strings. decodeString is a stand-in that returns the empty
 * string: the strings it would decode stay hidden.
 */
public class StringDecoder {

	/**
	 * Decode the provided string using a simple xor algorithm
	 * 
	 * @param encodedText
	 *            the text to decode
	 * @return the decoded text
	 */
	public static String decodeXor(String encodedText) {
		int maskTwo = (2 << 3) ^ 4;
		int bytesLength = encodedText.length();
		char[] letters = new char[bytesLength];
		int maskOne = (4 << 4) ^ (3);
		int initializercounter = bytesLength - 1;
		int maskThree = (3 << 3) ^ 3;

		for (int counter = initializercounter; counter >= 0; counter = initializercounter)
		{
			letters[initializercounter] = (char) ((int) encodedText
					.charAt(initializercounter) ^ maskThree);

			initializercounter = initializercounter - 1;
			if (initializercounter < 0) {
				return new String(letters);
			}

			letters[initializercounter] = (char) ((int) encodedText.charAt(initializercounter) ^ (maskOne));
			initializercounter = initializercounter - 1;
		}

		return new String(letters);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String sourceString) {
        return "";
    }

    public static final long CODE_LONG_1 = 101075792L;
    public static final int CODE_INT_1 = 26127;
    public static final int CODE_INT_2 = 128;
    public static final int CODE_INT_3 = 33639248;
    public static final int CODE_INT_4 = 192;
    public static final long CODE_LONG_2 = 808471376L;
    public static final int CODE_INT_5 = 26128;
    public static final int CODE_INT_6 = 26126;
    public static final long CODE_LONG_3 = 117853008L;
    public static final long CODE_LONG_4 = 101010256L;
    public static final int CODE_INT_7 = 67324752;
    public static final int CODE_INT_8 = 134695760;
    public PdfResourceHolder2 pdfResource;

    // The bytes as text, one character per byte: PdfTextDecoder reads the hex digits of a hex
    // string this way before parsing them as a code.
    public String decode(byte[] bytes) {
        return new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeXorString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String reverseXorChars(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscramble(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscrambleString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscrambleText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorDecode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorString(String s) {
        return "";
    }
}
