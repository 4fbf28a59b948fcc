/*
 * Provides static helpers: one applies a two-key character XOR, and two add or remove an entry in
 * the shared default OidKeyRegistry.
 */
package com.spire.pdf.packages;

public class PdfStringUtil {
	// XORs the characters from the end backwards, alternating between the two keys.
	public static String unscrambleString(String string) {
		// Shift binds tighter than XOR, so key1 is 85 and key2 is 52.
		int key1 = 5 << 4 ^ 5;
		int key2 = (3 ^ 5) << 3 ^ 4;
		int length = string.length();
		char[] result = new char[length];
		// Keys go by distance from the end: for length 3, indexes 2 and 0 take key2 and index 1
		// takes key1.
		for (int i = length - 1; i >= 0; i--) {
			result[i] = (char) ((string.charAt(i)) ^ key2);
			if (--i < 0) {
				break;
			}
			result[i] = (char) ((string.charAt(i)) ^ key1);
		}

		return new String(result);
	}

	public static void writeEntry(String name, String objKey) {
		AlgorithmId id = new AlgorithmId(name);
		OidKeyRegistry.defaultRegistry.addEntry(id, objKey);
	}

	public static void deleteEntry(String name, String objKey) {
		AlgorithmId id = new AlgorithmId(name);
		OidKeyRegistry.defaultRegistry.removeEntry(id, objKey);
	}
}
