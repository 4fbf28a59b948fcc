/*
 * Wraps System.nanoTime, whose value is meaningful only as the difference between two readings. It
 * also provides a string decoder that uses the same alternating scheme as ArrayPair.decodeString,
 * with different keys.
 */
package com.spire.pdf.packages;

public final class SystemClock {

    public static long nanoTime() {
        return System.nanoTime();
    }

	// XOR-decodes the string from its end, alternating two keys
	public static String decodeString(String s) {

		
		int strLen = s.length();
		
		char[] charArray = new char[strLen];
		
		int secondKey = 4 << 4 ^ (2 ^ 5) << 1;
		int firstKey = 5 << 3;
		int index = strLen - 1;
		while (index >= 0) {
			charArray[index] = (char) (s.charAt(index) ^ firstKey);
			index--;
			if (index < 0) {
				break;
			}
			charArray[index] = (char) (s.charAt(index) ^ secondKey);
			index--;
		}
		return new String(charArray);
	
	}
}
