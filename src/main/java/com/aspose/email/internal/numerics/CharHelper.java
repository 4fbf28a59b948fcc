package com.aspose.email.internal.numerics;

/// <summary>
/// Character tests and conversions of .NET System.Char.
/// </summary>
public final class CharHelper {
    private CharHelper() {
    }

    /// <summary>.NET Char.IsWhiteSpace: Unicode space separators, line and paragraph separators, tab to CR, NEL.</summary>
    public static boolean isWhiteSpace(char c) {
        // isWhitespace leaves out the no-break spaces (U+00A0, U+2007, U+202F), which isSpaceChar
        // adds. Neither covers NEL, so it is tested by itself.
        return Character.isWhitespace(c) || Character.isSpaceChar(c) || c == '\u0085';
    }

    public static boolean isWhitespace(char c) {
        return isWhiteSpace(c);
    }

    public static boolean isDigit(char c) {
        return Character.isDigit(c);
    }

    public static boolean isNumber(char c) {
        int t = Character.getType(c);
        // Nd, Nl and No all count: '5', a Roman numeral letter and a superscript two are numbers
        // here. isDigit accepts only Nd.
        return t == Character.DECIMAL_DIGIT_NUMBER || t == Character.LETTER_NUMBER || t == Character.OTHER_NUMBER;
    }

    public static boolean isLetter(char c) {
        return Character.isLetter(c);
    }

    public static boolean isLetterOrDigit(char c) {
        return Character.isLetterOrDigit(c);
    }

    /// <summary>Whether the character ends an RTF control word by itself: anything but a letter, a digit or '-'
    /// (before those, the control word needs a space as its delimiter).</summary>
    public static boolean isSpecial(char c) {
        return !(Character.isLetterOrDigit(c) || c == '-');
    }

    /// <summary>The lower-case form of a character, for case-insensitive hashing.</summary>
    public static char p(char c) {
        return Character.toLowerCase(c);
    }

    /// <summary>Whether the character is a full-width (East Asian wide) character.</summary>
    public static boolean isWide(char c) {
        // Ranges: Hangul Jamo, the CJK and Yi blocks, Hangul syllables, compatibility ideographs,
        // CJK compatibility forms, and full-width forms and signs. A surrogate half is never in a
        // range, so it counts as narrow.
        return (c >= 0x1100 && c <= 0x115F) || (c >= 0x2E80 && c <= 0xA4CF) || (c >= 0xAC00 && c <= 0xD7A3)
                || (c >= 0xF900 && c <= 0xFAFF) || (c >= 0xFE30 && c <= 0xFE4F) || (c >= 0xFF00 && c <= 0xFF60)
                || (c >= 0xFFE0 && c <= 0xFFE6);
    }

    public static boolean isNarrow(char c) {
        return !isWide(c);
    }

    public static char toLower(char c) {
        return Character.toLowerCase(c);
    }

    public static char toUpper(char c) {
        return Character.toUpperCase(c);
    }

    public static String toString(char c) {
        return String.valueOf(c);
    }

    public static String charToString(char c) {
        return String.valueOf(c);
    }
}
