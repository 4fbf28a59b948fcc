/*
 * Holds two mutable ints behind getters and setters, plus a static helper that unmasks a string by
 * XORing each character with one of two fixed keys, chosen by position counted from the end.
 */
package com.spire.pdf.packages;

public class IntPair3 {
    private int first;
    private int second;

    public void setSecond(int n) {
        this.second = n;
    }

    public int getSecond() {
        return this.second;
    }

    public static String decodeString(String encoded) {
        int i = 5 << 4 ^ (2 << 2 ^ 3);
        int length = encoded.length();
        char[] chars = new char[length];
        int k = (3 ^ 5) << 4 ^ 4 << 1;
        int j = 5 << 3 ^ 1;
        // Walking backwards means the last character always uses j and the keys alternate from
        // there: for length 3, indexes 2, 1 and 0 use j, k and j.
        int idx = length - 1;
        // characters are unmasked from the end, alternating between the two keys
        while (idx >= 0) {
            int last = idx--;
            chars[last] = (char) (encoded.charAt(last) ^ j);
            if (idx < 0)
                break;
            int prev = idx--;
            chars[prev] = (char) (encoded.charAt(prev) ^ k);
        }
        return new String(chars);
    }

    public void setFirst(int n) {
        this.first = n;
    }

    public int getFirst() {
        return this.first;
    }
}
