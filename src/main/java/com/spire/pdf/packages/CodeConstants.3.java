/*
 * Groups a character-by-character string transform with a set of integer codes and two predicates
 * over them. The codes bound two ranges, 1 to 28 and 65281 to 65282, which the predicates test.
 */
package com.spire.pdf.packages;

public class CodeConstants {

    // Decodes a string by XOR-ing its characters from the end with two alternating keys.
    public static String xorString(String encoded) {
        int shifted = 4 << 3;
        int mask = (2 ^ 5);
        int unusedKey = shifted ^ mask;
        int length = encoded.length();
        char[] chars = new char[length];
        int secondHigh = (2 ^ 5) << 4;
        int secondLow = (2 << 2 ^ 3);
        int secondKey = secondHigh ^ secondLow;
        // Walks backwards from the last character, so the last character always takes firstKey,
        // and the keys alternate from there. For a three-character string, indices 2 and 0 use
        // firstKey and index 1 uses secondKey. The result has the same length as the input.
        int index = length - 1;
        int firstBase = (3 ^ 5);
        int firstLow = (2 << 1);
        int firstKey = (firstBase << 4) ^ firstLow;
        while (index >= 0) {
            chars[index] = (char) (encoded.charAt(index) ^ firstKey);
            index -= 1;
            // Exits before the second key is applied when the string has an odd length.
            if (index < 0) {
                break;
            }
            chars[index] = (char) (encoded.charAt(index) ^ secondKey);
            index -= 1;
        }
        return new String(chars);
    }

    /**
     * Each constant's value matches its name. isSpecialChar reads only CODE_1, CODE_28, CODE_65281
     * and CODE_65282, as range bounds.
     */
    public static final int CODE_12 = 12;

    public static final int CODE_5 = 5;

    public static final int CODE_2 = 2;

    public static final int CODE_22 = 22;

    public static final int CODE_14 = 14;

    public static final int CODE_17 = 17;

    public static final int CODE_4 = 4;

    public static final int CODE_3 = 3;

    public static final int CODE_27 = 27;

    public static final int CODE_65282 = 65282;

    public static final int CODE_25 = 25;

    public static final int CODE_13 = 13;

    public static final int CODE_21 = 21;

    public static final int CODE_19 = 19;

    public static final int CODE_6 = 6;

    public static final int CODE_65281 = 65281;

    public static final int CODE_28 = 28;

    public static final int CODE_7 = 7;

    public static final int CODE_23 = 23;

    public static final int CODE_20 = 20;

    public static final int CODE_16 = 16;

    public static final int CODE_1 = 1;

    public static final int CODE_11 = 11;

    public static final int CODE_24 = 24;

    public static final int CODE_8 = 8;

    public static final int CODE_15 = 15;

    public static final int CODE_18 = 18;

    public static final int CODE_26 = 26;

    public static final int CODE_9 = 9;

    public static final int CODE_10 = 10;

    /**
     * True for codes 1 through 28 inclusive and for 65281 and 65282. For example, 28 is inside,
     * while 0 and 29 are outside.
     */
    public static boolean isSpecialChar(int sCode) {
        return ((sCode >= CodeConstants.CODE_1 && sCode <= CodeConstants.CODE_28) || (sCode >= CodeConstants.CODE_65281 && sCode <= CodeConstants.CODE_65282));
    }

    /**
     * Only 65281 and 65282 give false. Every other code gives true, including ones outside both
     * special ranges such as 0 or 100.
     */
    public static boolean isPrintable(int sCode) {
        switch (sCode) {
            case CODE_65281:
            case CODE_65282: {
                return false;
            }
            default: {
                return true;
            }
        }
    }
}
