/*
 * Provides small integer helpers for shifts, rounded division and rounding up to a multiple, plus
 * a character-by-character XOR transform of a string.
 */
package com.spire.pdf.packages;

public class IntMath {
    public static int shiftRight(int value, int n) {
        return value >> n;
    }


    public static int ceilDiv(int value, int n) {
        // Rounds the quotient up for positive operands. For example, 7 and 3 give (7 + 2) / 3 = 3.
        // The sum can overflow when value + n - 1 goes past the int range.
        return (value + n - 1) / n;
    }

    // XORs characters from the end of the text with two alternating keys.
    public static String xorChars(String text) {
        int secondOff = (2 ^ 5) << 3 ^ 5;
        int length = text.length();
        char[] charData = new char[length];
        int secondOn = 2 << 3 ^ 4;
        int i;
        int firstOn = (2 ^ 5) << 4 ^ 1;
        // Walks backward from the last character. The last character uses firstOn, the one before
        // it uses secondOn, and the keys keep alternating. For length 3, indexes 2 and 0 use
        // firstOn and index 1 uses secondOn. An empty string yields an empty string.
        for (i = length - 1; i >= 0; ) {
            charData[i] = (char) (text.charAt(i--) ^ firstOn);
            if (i < 0) {
                break;
            }
            charData[i] = (char) (text.charAt(i--) ^ secondOn);
        }
        return new String(charData);
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    public static int roundShiftRight(int value, int n) {
        // Adds half of 2^n before the shift so the result rounds to the nearest value. For
        // example, 6 with n = 2 gives (2 + 6) >> 2 = 2. The method expects n to be at least 1.
        int i = 1 << (n - 1);
        return shiftRight(i + value, n);
    }


    public static int roundUpToMultiple(int value, int n) {
        // For example, 10 and 4 give (13 / 4) * 4 = 12.
        return ((value + (n - 1)) / n) * n;
    }
}
