/*
 * Decodes a string by XOR, walking from the last character back to the first. The last character
 * and every second one before it use KEY_2, and the characters between them use KEY_1. KEY_0 and
 * the instance fields play no part, and the output has the input's length.
 */
package com.spire.pdf.packages;

public final class XorStringDecoderA {

    public BaseHeader[] entries;

    public StreamHeader header;

    public long offset;

    public long length;

    public long[] offsets;

    public static String decode(String string) {
        // XORs the characters from the end with two alternating keys.

        final int KEY_0 = 4 << 3 ^ 3;
        final int KEY_1 = 3 << 3 ^ 3;
        final int KEY_2 = (3 ^ 5) << 3 ^ 5;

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
