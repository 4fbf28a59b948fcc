package com.spire.pdf.packages;

// Hidden-string holder: decodeString, xorDecodeA are stand-ins that return the empty string.

public class StringPair {
	private String second;
	private String first;

	public StringPair(String first, String second) {
		this.first = first;
		this.second = second;
	}

	private boolean equalsNullable(String a, String b) {
		if (a == b) {
			return true;
		}

		if (a == null || b == null) {
			return false;
		}

		return a.equals(b);
	}

	private int nullSafeHash(String s) {
		return ((s == null) ? 1 : s.hashCode());

	}

	@Override
	public int hashCode() {
		return nullSafeHash(first) + 31 * nullSafeHash(second);
	}

	public String getFirst() {
		return first;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof StringPair)) {
			return false;
		}
		StringPair sp;
		if ((sp = (StringPair) other) != this && (!equalsNullable(first, sp.first) || !equalsNullable(second, sp.second))) {
			return false;
		}
		return true;
	}

	public static String decode(String s) {
		int len = s.length();
		char[] buf = new char[len];

		int mask2 = (3 ^ 5) << 3;
		int mask1 = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);

		// walks backwards, alternating the two masks starting with mask1 on the last character
		for (int i = len - 1; i >= 0; ) {
			buf[i] = (char) (s.charAt(i) ^ mask1);
			i--;
			if (i < 0) {
				break;
			}
			buf[i] = (char) (s.charAt(i) ^ mask2);
			i--;
		}

		return new String(buf);
	}

	public String getSecond() {
		return second;
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorDecodeA(String s) {
        return "";
    }
}
