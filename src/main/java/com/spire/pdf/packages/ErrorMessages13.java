package com.spire.pdf.packages;

// Hidden-string holder: get is a stand-in that returns the empty string.

public class ErrorMessages13 extends IllegalStateException {
    public ErrorMessages13(String msg) {
        super(msg);
    }

    public static String unscrambleText(String input) {
        int spareKey = 1 << 3 ^ (3 ^ 5);
        int n = input.length();
        char[] chars = new char[n];
        int nextKey = 3 << 3 ^ 1;
        int j = n - 1;
        int lastKey = 5 << 3 ^ 4;
        for (int i = n - 1; i >= 0; i = j) {
            char c0 = input.charAt(j);
            chars[j] = (char) (c0 ^ lastKey);
            j--;
            if (j < 0) {
                break;
            }
            char c1 = input.charAt(j);
            chars[j] = (char) (c1 ^ nextKey);
            j--;
        }
        return new String(chars);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }
}
