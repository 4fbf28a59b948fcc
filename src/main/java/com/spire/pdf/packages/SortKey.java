/*
 * Holds a sort position and direction, and offers a static helper that XORs a string character by
 * character.
 */
package com.spire.pdf.packages;

public class SortKey {
    private boolean ascending;
    private int order;

    public SortKey(int order, boolean ascending) {
        this.order = order;
        this.ascending = ascending;
    }

    // XORs the characters from the end, alternating between two keys
    public static String xorChars(String s) {
        int k1 = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
        int n = s.length();
        char[] out = new char[n];

        int pos = n - 1;
        // The last character is XORed with 3 and the one before it with k2 = (3 << 3) ^ 2 = 26,
        // alternating toward the start; for "ab", 'b' gets 3 and 'a' gets 26. The key depends only
        // on position, so applying the method twice restores the input.
        int key = 3;
        while (pos >= 0) {
            out[pos] = (char) (s.charAt(pos) ^ key);
            pos--;

            if (pos < 0) {
                break;
            }

            int k2 = 3 << 3 ^ 2;
            out[pos] = (char) (s.charAt(pos) ^ k2);
            pos--;
        }

        return new String(out);
    }
}
