/*
 * Holds two bytes that are read and written in order, first then second, one byte each, plus a
 * static string routine that XORs each character with a mask.
 */
package com.spire.pdf.packages;

public class BytePair {

	public byte first;
	public byte second;

	public static BytePair read(BigEndianReader reader) throws Exception  {
		BytePair pair = new BytePair();
		pair.first = (byte)reader.readByte();
		pair.second = (byte)reader.readByte();

		return pair;
	}

	public void write(BigEndianWriter writer) throws Exception {
		writer.writeByte(first);
		writer.writeByte(second);
	}

	// Walks the string from its end, XOR-ing characters with two alternating masks.
	public static String unscramble(String data) {
		int unusedMask = (2 ^ 5) << 4 ^ 2 << 1;
		int length = data.length();
		char[] chars = new char[length];
		int index = length - 1;
		int evenMask = (3 ^ 5) << 3 ^ (3 ^ 5);
		int oddMask = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;

		while(index >= 0) {
			chars[index] = (char)(data.charAt(index--) ^ oddMask);
			// Stops when the odd-mask step has just used index 0, which happens for odd lengths;
			// the last character always takes oddMask.
			if (index < 0) {
				break;
			}

			chars[index] = (char)(data.charAt(index--) ^ evenMask);
		}

		return new String(chars);
	}
}
