package com.spire.pdf.packages;

/*
 * Holder of hidden strings. decode is a stand-in that returns the empty
 * string: the strings it would decode stay hidden.
 */
public final class XorStringDecoder {

    public int firstValue;

    public int secondValue;

    public int thirdValue;

    public static String decodeString(String s)
    {
        int n, lastKey, previousKey;
        lastKey = 4 << 3 ^ (3 ^ 5);
        previousKey = 5 << 3 ^ 3;

        n = s.length();
        char[] result = new char[n];
        // walk backwards, alternating between the two keys
        for (int i = n - 1; i >= 0;)
        {
            result[i] = (char)(s.charAt(i--) ^ lastKey);
            if (i < 0)
                break;
            result[i] = (char)(s.charAt(i--) ^ previousKey);
        }

        return new String(result);
    }

    public int index;

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String str)
    {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorDecode(String s) {
        return "";
    }
}
