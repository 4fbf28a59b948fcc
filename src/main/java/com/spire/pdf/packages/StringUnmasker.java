package com.spire.pdf.packages;

// Hidden-string holder: unmask is a stand-in that returns the empty string.

/**
 * Unscrambles string values that have been encoded with a simple XOR mask.
 */
public final class StringUnmasker {
    public int first;
    public int second;

    private static final int KEY1 = (0x04 << 4) ^ ((0x03 << 2) ^ 0x03);
    private static final int KEY2 = ((0x03 ^ 0x05) << 4) ^ 0x05;
    private static final int KEY3 = (0x02 << 3) ^ 0x04;

    /**
     * Unscrambles a string by XOR-applying two keys in turn, starting from the last character.
     *
     * @param scrambled the scrambled string to decode
     * @return the original plaintext string
     */
    public static String unscramble(String scrambled) {
        int length = scrambled.length();
        char[] result = new char[length];
        int key3 = KEY3;
        for (int i = length - 1; i >= 0; i--) {
            result[i] = (char) (scrambled.charAt(i) ^ key3);
            if (--i < 0) break;
            result[i] = (char) (scrambled.charAt(i) ^ KEY2);
        }
        return new String(result);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unmask(String s) {
        return "";
    }
}
