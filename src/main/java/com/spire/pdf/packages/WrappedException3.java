/*
 * An exception that keeps its cause in its own public field, which getCause returns instead of the
 * Throwable cause. It also carries static string helpers.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

public class WrappedException3 extends Exception {
    public Throwable cause;

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    /**
     * XORs each character with one of two keys. The loop walks from the last character backward,
     * so keyB and keyA alternate by distance from the end. For a length of 3, index 2 uses keyB,
     * index 1 uses keyA and index 0 uses keyB.
     */
    public static String unscrambleText(String text) {
        int keyB = 4 << 4 ^ (2 << 2 ^ 1);
        int keyA = (2 ^ 5) << 3 ^ 5;
        int length = text.length();
        char[] result = new char[length];
        int index = length - 1;
        while (true) {
            if (index < 0) {
                break;
            }
            result[index] = (char) (text.charAt(index) ^ keyB);
            index--;
            if (index < 0) {
                break;
            }
            int next = index;
            index--;
            result[next] = (char) (text.charAt(next) ^ keyA);
        }
        return new String(result);
    }

    public WrappedException3(String message, Throwable cause) {
        // Only the message goes to the superclass. The cause is stored separately, which is why
        // getCause is overridden.
        super(message);
        this.cause = cause;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
