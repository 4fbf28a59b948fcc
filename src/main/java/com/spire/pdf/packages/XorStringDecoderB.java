/*
 * Uses the same scheme with its own keys. Starting from the last character, characters alternate
 * between KEY_2 and KEY_1. KEY_0 and both offset fields are unused, and the output keeps the
 * input's length.
 */
package com.spire.pdf.packages;

public final class XorStringDecoderB {

    public int offsetX;

    public int offsetY;

    public static String decode(String string) {

        final int KEY_0 = (2 ^ 5) << 3 ^ 4;
        final int KEY_1 = 5 << 4 ^ (2 ^ 5);
        final int KEY_2 = 5 << 4 ^ 5 << 1;

        int length = string.length();

        char[] chars = new char[length];

        for (int i = length - 1; i >= 0; ) {
            chars[i] = (char) (string.charAt(i--) ^ KEY_2);

            if (i < 0) {
                break;
            }

            chars[i] = (char) (string.charAt(i--) ^ KEY_1);
        }

        return new String(chars);
    }
}
