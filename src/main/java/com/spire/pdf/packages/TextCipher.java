package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class TextCipher {
    private TextCipher() {
    }

    /**
     * None of the three methods reads its argument; all give the same result for any input.
     */
    public static String decode(String value) {
        return "";
    }

    public static String decipher(String value) {
        return "";
    }

    public static String reveal(String value) {
        return "";
    }
}
