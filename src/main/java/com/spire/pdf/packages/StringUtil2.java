package com.spire.pdf.packages;

/**
 * String helpers of the CMap parser.
 */
public final class StringUtil2 {

    private StringUtil2() {
    }

    /**
     * @return the index of the first such character, or -1
     */
    public static int indexOfChar(String text, char ch) {
        return text.indexOf(ch);
    }

    /**
     * The count characters from the start index.
     */
    public static String substringCount(String text, int start, int count) {
        // Throws if start is negative or start + count passes the end of the text.
        return text.substring(start, start + count);
    }
}
