package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeLabel, normalize are stand-ins that return the empty string.

public final class TextHelper {
    public static final String EMPTY_STRING = "";

    public FontDescriptor2 descriptor;

    public static String decodeText(String ss) {
        int key = (2 ^ 5) << 4 ^ (2 ^ 5);
        int l = ss.length();
        char[] chars = new char[l];
        int secondKey = 4 << 4 ^ 3;
        int firstKey = (2 ^ 5) << 4 ^ 5;
        // XORs characters from the end, alternating between the two keys.
        for (int i = l - 1; i >= 0; --i) {
            chars[i] = (char)(ss.charAt(i) ^ firstKey);
            if (--i < 0) break;
            chars[i] = (char)(ss.charAt(i) ^ secondKey);
        }
        return new String(chars);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeLabel(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String normalize(String s) {
        return "";
    }
}
