package com.spire.pdf.packages;

// Hidden-string holder: decodeString is a stand-in that returns the empty string.

public class XorStringCodec2 {
    public static String decode(String encoded) {
        int unusedKey = 4 << 3 ^ 3;
        int length = encoded.length();
        char[] result = new char[length];
        int secondKey = 4 << 4 ^ 2 << 1;
        int firstKey = (2 ^ 5) << 4 ^ 3 << 1;
        // walks backwards, alternating the two keys starting at the last character
        for (int i = length - 1; i >= 0; ) {
            result[i] = (char) (encoded.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            result[i] = (char) (encoded.charAt(i) ^ secondKey);
            i--;
        }
        return new String(result);
    }

    public static Short boxShort(short value) {
        return value;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }
}
