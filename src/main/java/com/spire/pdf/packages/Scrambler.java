/*
 * Holds three public fields (an enabled flag, a handler and a context) and a static routine that
 * XORs each character with one of two constants. Which constant applies depends on the character's
 * position counted from the end of the string.
 */
package com.spire.pdf.packages;

public final class Scrambler {
    public boolean enabled;
    public HandleValue handler;
    public EngineContext context;

    // Walks the text from the end, XOR-ing characters alternately with two fixed keys.
    public static String unscramble(String text) {
        int length = text.length();
        char[] data = new char[length];
        int key2 = (3 ^ 5) << 3 ^ 2;
        int key1 = 5 << 4 ^ (2 << 2 ^ 1);

        // Positions alternate from the last character. For length 3, index 2 uses key1, index 1
        // uses key2, and index 0 uses key1.
        for (int i = length - 1; i >= 0; --i) {
            data[i] = (char)(text.charAt(i) ^ key1);
            --i;
            // For an odd length, the first character is reached on a key1 step, and this exit
            // stops the loop before it reads index -1.
            if (i < 0) {
                break;
            }

            data[i] = (char)(text.charAt(i) ^ key2);
        }

        return new String(data);
    }
}
