package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeText, getMessage are stand-ins that return the empty string.

public final class TypeMessages
{
    public long firstValue;
    public long secondValue;
    public long thirdValue;
    public long fourthValue;
    public long fifthValue;
    public long sixthValue;
    public long seventhValue;
    public long eighthValue;

    public static String decodeXorPairs(String s) {
        int key0 = 1 << 3 ^ 1;
        int n = s.length();
        char[] r = new char[n];
        int k1 = (2 ^ 5) << 3;
        int i = n - 1;
        int k2 = 1 << 3 ^ 5;
        // Walks backwards, alternating between the two XOR keys
        while (i >= 0) {
            int dst = i;
            char c = s.charAt(i);
            r[dst] = (char) (((c) ^ k2));
            i--;
            if (i < 0) break;
            dst = i;
            c = (char) s.charAt(i);
            i--;
            r[dst] = (char) (((c) ^ k1));
        }
        return new String(r);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }
}
