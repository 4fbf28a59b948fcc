package com.spire.pdf.packages;

// Hidden-string holder: decodeText, encode, encodeText are stand-ins that return the empty string.

public final class TextEncoder {
    public int type;
    public HandleValue handle;
    public int count;
    public int[] data;
    public long offset;
    public int length;
    public int position;

    public static String decode(String str) {
        int unusedKey = ((2 ^ 5) << 4) ^ (1 << 1);
        int length = str.length();
        char[] k3 = new char[length];
        int evenKey = ((2 ^ 5) << 4) ^ ((3 ^ 5) << 1);
        int oddKey = (3 << 3) ^ 4;
        int index = length - 1;
        // walks backwards, alternating between the two keys starting from the last char
        while (index >= 0) {
            int v4 = index;
            index--;
            k3[v4] = (char) (str.charAt(v4) ^ oddKey);
            if (index < 0) {
                break;
            }
            int v5 = index;
            index--;
            k3[v5] = (char) (str.charAt(v5) ^ evenKey);
        }
        return new String(k3);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String encode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String encodeText(String s) {
        return "";
    }
}
