package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeString, decodeXorText, xorDecode are stand-ins that return the empty string.

public final class TextDecoder {
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;

    // XORs the characters from the end with two alternating keys
    public static String decodeText(String s) {
        int seed = 2 << 3 ^ 2;
        int length = s.length();
        char[] chars = new char[length];
        int alternateKey = (3 ^ 5) << 4 ^ 3;
        int index;
        int next = index = length - 1;
        int primaryKey = 4 << 4 ^ 1;
        for (; next >= 0; next = index) {
            int current = index;
            char charAt = s.charAt(current);
            index--;
            chars[current] = (char) (charAt ^ primaryKey);
            if (index < 0) {
                break;
            }
            int other = index;
            index--;
            chars[other] = (char) (s.charAt(other) ^ alternateKey);
        }
        return new String(chars);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeXorText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorDecode(String s) {
        return "";
    }
}
