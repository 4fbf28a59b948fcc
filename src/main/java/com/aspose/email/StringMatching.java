package com.aspose.email;

/**
 * Compares parts of strings.
 */
final class StringMatching {
    private StringMatching() {
    }

    /**
     * Whether the text holds the value at the index (ordinal comparison); false where the value would run
     * past the end of the text.
     */
    static boolean startsWithAt(String text, int index, String value) {
        if (text == null || value == null || index < 0) {
            // Nulls and negative indexes give false instead of throwing.
            return false;
        }
        // An index past the end gives false. An empty value matches at any index from 0 to the
        // text's length.
        return text.startsWith(value, index);
    }
}
