/*
 * Holds plain public integer layout measures that have no behaviour of their own, plus a static
 * helper that XOR-decodes a string character by character.
 */
package com.spire.pdf.packages;

public final class LayoutMetrics {
	public static String decryptText(String encryptedText){
		// 使用一个简单的异或操作符来加密和解密
		char key1 = (char)(4 << 4 ^ (3 << 2 ^ 3));
		char key2 = (char)(5 << 4 ^ (3 << 2 ^ 1));
		char key3 = (char)((3 ^ 5) << 4 ^ 3);
		int length = encryptedText.length();
		char[] decryptedChars = new char[length];

		// keys alternate starting from the last character
		for (int i = length - 1; i >= 0; i--) {
			// Example with length 3: i=2 gives parity 0 and key3; i=1 gives 1 and key2; i=0 gives
			// 2 and key3 again. Calling the method twice restores the input, since XOR with the
			// same key undoes itself.
			if (((length - 1 - i) & 1) == 0) {
				decryptedChars[i] = (char) (encryptedText.charAt(i) ^ key3);
			} else {
				decryptedChars[i] = (char) (encryptedText.charAt(i) ^ key2);
			}
		}
		return new String(decryptedChars);
	}

	public LayoutMetrics() {

	}

	public int padding;

	public int width;

	public int height;

	public int offsetX;

	public int offsetY;

	public int originX;

	public int originY;

	public int spacing;


}
