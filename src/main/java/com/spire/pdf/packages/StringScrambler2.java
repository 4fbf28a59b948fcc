/*
 * Builds a new string by xoring each character with one of two keys, walking from the last
 * character to the first.
 */
package com.spire.pdf.packages;

public class StringScrambler2 {

    public static void init(){}

    public static String decode(String text) {

        int a = (3 ^ 5) << 3 ^ 2;

        int n = text.length();
        char[] ch = new char[n];

        a = 3;
        // k works out to 57: 2 ^ 5 is 7, shifted left by 3 gives 56, and xor 1 gives 57.
        int k = (2 ^ 5) << 3 ^ 1;

        // walk backwards, alternating between the two xor keys
        for (int i = n - 1; i >= 0;)
        {
            // The last character uses k and the one before it uses 3, alternating; for length 3,
            // indexes 2, 1 and 0 use 57, 3 and 57.
            ch[i] = (char)(text.charAt(i--) ^ k);

            // Stops after the first character of an odd-length string so the second read never
            // goes below index 0.
            if (i < 0) break;

            ch[i] = (char)(text.charAt(i--) ^ a);
        }

        String key = new String(ch);
        return key;
    }
}
