package com.aspose.email;

/**
 * Character helpers over code points: surrogate pairs, white space and the general categories
 * that tell word characters from the others.
 */
final class UnicodeHelper {
    private UnicodeHelper() {
    }

    /**
     * Gets the number of UTF-16 chars a code point takes (1 or 2).
     */
    static int charCount(int codePoint) {
        // The result is 2 only for code points from 0x10000 on: U+1F600 gives 2 and U+00E9 gives
        // 1.
        return Character.charCount(codePoint);
    }

    /**
     * Gets the high surrogate of a supplementary code point.
     */
    static char getHighSurrogate(int codePoint) {
        // For a code point below 0x10000 the result is not half of a surrogate pair. U+1F600 gives
        // D83D here and DE00 from getLowSurrogate.
        return Character.highSurrogate(codePoint);
    }

    /**
     * Gets the low surrogate of a supplementary code point.
     */
    static char getLowSurrogate(int codePoint) {
        return Character.lowSurrogate(codePoint);
    }

    /**
     * Tells whether a character is white space (Unicode white space and the no-break spaces).
     */
    static boolean isWhitespace(char c) {
        // isWhitespace leaves out the no-break spaces U+00A0, U+2007 and U+202F, and isSpaceChar
        // leaves out controls such as tab and line feed. Together they cover both.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Gets the general category of a character ({@link Character#getType(char)}).
     */
    static int getCategory(char c) {
        return Character.getType(c);
    }

    /**
     * Tells whether a general category is one of the characters of words: letters, marks, digits and
     * connector punctuation.
     */
    static boolean isWordCategory(int category) {
        // Other punctuation, symbols and separators are not word characters. '_' is connector
        // punctuation and counts; '-' does not.
        switch (category) {
            case Character.UPPERCASE_LETTER:
            case Character.LOWERCASE_LETTER:
            case Character.TITLECASE_LETTER:
            case Character.MODIFIER_LETTER:
            case Character.OTHER_LETTER:
            case Character.NON_SPACING_MARK:
            case Character.COMBINING_SPACING_MARK:
            case Character.ENCLOSING_MARK:
            case Character.DECIMAL_DIGIT_NUMBER:
            case Character.LETTER_NUMBER:
            case Character.OTHER_NUMBER:
            case Character.CONNECTOR_PUNCTUATION:
                return true;
            default:
                return false;
        }
    }
}
