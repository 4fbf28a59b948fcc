/*
 * Returns a string of the same length as the input, with every character XOR-ed by a key; an empty
 * input gives an empty string.
 */
package com.spire.pdf.packages;

public class TextTransformer {
    public static final int LIMIT = 100;

    public static String transform(String input) {
        int lowerMask = 2 << 3 ^ 2;

        int len = input.length();
        char[] charArr = new char[len];

        int upperMask = 3 << 3 ^ 5;
        int i = len - 1;
        // XOR the characters from the end, alternating between two keys
        while (i >= 0) {
            // Positions len-1, len-3 and so on use this key, and len-2, len-4 and so on use
            // upperMask, so which key a character gets depends on whether the length is odd or
            // even.
            int index = i--, upper = (2 ^ 5) << 4 ^ 2 << 1;
            charArr[index] = (char) (input.charAt(index) ^ upper);
            if (i < 0) {
                break;
            }
            index = i--;
            charArr[index] = (char) (input.charAt(index) ^ upperMask);
        }

        return new String(charArr);
    }
}
