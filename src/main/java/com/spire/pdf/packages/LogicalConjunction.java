/*
 * Maps the integer codes 0 to 3 to label and name strings, and maps names back to codes.
 * getAllCodes supplies the codes. getLabel and getName pick a string per code by calling
 * ModeNameB.decode or ErrorText3.decode. codeOf scans getAllCodes and compares each getName result
 * with the given name. scramble is a standalone character transform that uses none of the others.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode, decryptMessage, getPrefix are stand-ins that return the empty string.

public final class LogicalConjunction {
	private LogicalConjunction() {
	}

	/**
	 * FIFTH is not in this list, so codeOf can never return it.
	 */
	public static int[] getAllCodes() {
		return new int[]{0, 1, 2, 3};
	}

	public static final int FIRST = 0;
	public static final int SECOND = 1;
	public static final int THIRD = 2;
	public static final int FOURTH = 3;
	public static final int FIFTH = 4;

	public static String getLabel(int logicalConjunction) {
		String result;
		switch (logicalConjunction) {
			case FIRST:
				result = ModeNameB.decode("");
				break;
			case SECOND:
				result = ErrorText3.decode("");
				break;
			case THIRD:
				result = ModeNameB.decode("");
				break;
			case FOURTH:
				result = ErrorText3.decode("");
				break;
			// Codes outside 0 to 3, FIFTH among them, land here.
			default:
				result = ModeNameB.decode("");
		}
		return result;
	}

	public static String getName(int logicalConjunction) {
		String result;
		switch (logicalConjunction) {
			case FIRST:
				result = ErrorText3.decode("");
				break;
			case SECOND:
				result = ModeNameB.decode("");
				break;
			case THIRD:
				result = ErrorText3.decode("");
				break;
			case FOURTH:
				result = ModeNameB.decode("");
				break;
			default:
				result = ErrorText3.decode("");
		}
		return result;
	}

	/**
	 * Returns the first listed code whose getName result equals the argument, trying codes in
	 * getAllCodes order.
	 */
	public static int codeOf(String logicalConjunctionName) {
		int result;
		int[] codes = getAllCodes();
		int code = 0;
		int counter = codes.length;
		do {
			if (code < counter) {
				int currentCode = codes[code];
				String name = getName(currentCode);
				if (name.equals(logicalConjunctionName) == false) {
					code += 1;
				} else {
					result = currentCode;
					break;
				}
			} else {
				// Reached only after every listed code has been tried without a match.
				throw new IllegalArgumentException(ErrorText3.decode(""));
			}
		} while (true);
		return result;
	}

	// XORs the characters with two alternating masks, walking from the end
	public static String scramble(String s) {
		char aChar;
		char bChar;
		int mask1 = 3;
		int mask2 = 4;
		mask2 <<= 4;
		mask1 ^= mask2;
		final int length = s.length();
		final char[] chars = new char[length];
		mask2 = 2;
		mask2 ^= 5;
		mask2 <<= 3;
		mask2 ^= 5;
		int counter = length - 1;
		int pos = counter;
		int mask3;
		// The last character and every second one before it get mask3 (109), and the others get
		// mask2 (61). For example, with "ab", 'b' is XORed with 109 and 'a' with 61.
		while (pos >= 0) {
			mask3 = 3;
			mask3 ^= 5;
			mask3 <<= 4;
			int tempA = 3;
			tempA <<= 2;
			int tempB = 1;
			tempB ^= tempA;
			mask3 ^= tempB;
			aChar = s.charAt(pos);
			aChar = (char) (aChar ^ mask3);
			chars[pos--] = aChar;
			// Ends the loop after the first character when the length is odd; an empty string
			// never enters the loop and yields an empty result.
			if (pos < 0) {
				break;
			}
			int tempC;
			tempC = s.charAt(pos);
			tempC ^= mask2;
			bChar = (char) tempC;
			chars[pos--] = bChar;
		}
		return new String(chars);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decryptMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getPrefix(String s) {
        return "";
    }
}
