package com.spire.pdf.packages;

/**
 * Character tests and conversions on strings and code points (.NET's Char helpers).
 */
public final class CharHelper {

    private CharHelper() {
    }

    /** Whether the character at the index of the text is a decimal digit. */
    public static boolean isDigit(String text, int index) {
        // Character.isDigit accepts any Unicode decimal digit, not only '0' to '9'.
        return Character.isDigit(text.charAt(index));
    }

    /** Whether the character at the index of the text is white space. */
    public static boolean isWhiteSpace(String text, int index) {
        char c = text.charAt(index);
        // Either test is enough, so no-break spaces count as white space next to tabs and line
        // breaks.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** Whether the code point lies beyond the basic plane, so UTF-16 holds it in two chars. */
    public static boolean isSupplementary(int codePoint) {
        return Character.isSupplementaryCodePoint(codePoint);
    }

    /** The string of the code point: one char, or a surrogate pair beyond the basic plane. */
    public static String escape(int codePoint) {
        // For example, 0x1F600 yields two chars; an invalid code point throws
        // IllegalArgumentException.
        return new String(Character.toChars(codePoint));
    }
}
