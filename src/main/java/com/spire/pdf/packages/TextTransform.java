package com.spire.pdf.packages;

// Hidden-string holder: transformText is a stand-in that returns the empty string.

public class TextTransform {
	public static String applyMask(String value) {
		while (true) {
			int v1 = 1 << 3 ^ 3;
			int input = value.length();
			char[] result = new char[input];
			int mask1 = (3 ^ 5) << 4 ^ 2 << 1;
			int pos = input - 1;
			int mask2 = (2 ^ 5) << 3 ^ 2;
			while (pos >= 0) {
				int p1 = pos;
				char val1 = value.charAt(p1);
				pos--;
				result[p1] = ((char) (val1 ^ mask2));
				if (pos < 0) {
					break;
				}
				int p2 = pos;
				pos--;
				char val2 = value.charAt(p2);
				result[p2] = ((char) (val2 ^ mask1));
			}
			return new String(result);
		}
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String transformText(String s) {
        return "";
    }
}
