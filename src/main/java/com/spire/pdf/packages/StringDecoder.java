package com.spire.pdf.packages;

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

	// hidden-string stand-in: returns the empty string
	public static String decodeString(String value) {
		return "";
	}
}
