package com.spire.pdf.packages;

public class StringDecoder5 {
	public static String decodeString(String s) {
		int i;
		int k = 3 << 3 ^ 4;
		int m = (3 ^ 5) << 4 ^ 3;
		char ac[] = new char[s.length()];
		// Walks from the last character, XOR-ing with k and m in turn.
		for (i = s.length() - 1; i >= 0;) {
			ac[i] = (char) (s.charAt(i) ^ k);
			i--;
			if (i < 0)
				break;
			ac[i] = (char) (s.charAt(i) ^ m);
			i--;
		}
		return new String(ac);
	}
}
