/*
 * Holds a pair of SvgSegment arrays, top and bottom, which the constructor sets and which are
 * exposed both as public fields and through getters; it also offers a static string decoder.
 */
package com.spire.pdf.packages;

public class ArrayPair {
	public SvgSegment[] bottom;
	public SvgSegment[] top;
	public SvgSegment[] getTop() {
		return top;
	}
	
	public SvgSegment[] getBottom() {
		return bottom;
	}
	
	public ArrayPair(SvgSegment[] top, SvgSegment[] bottom) {
		super();
		this.top = top;
		this.bottom = bottom;
	}	
	
	// XOR-decodes the string from its end, alternating two keys
	public static String decodeString(String s) {
		int strLen = s.length();
		char[] charArray = new char[strLen];
		int secondKey = 1 << 3 ^ (3 ^ 5);
		int firstKey = 2;
		int index = strLen - 1;
		// Works from the end in pairs, so the last character always gets firstKey: for length 3,
		// index 2 uses firstKey, index 1 secondKey and index 0 firstKey again.
		while (index >= 0) {
			charArray[index] = (char) (s.charAt(index) ^ firstKey);
			index--;
			if (index < 0) {
				break;
			}
			charArray[index] = (char) (s.charAt(index) ^ secondKey);
			index--;
		}
		return new String (charArray);
	}
}
