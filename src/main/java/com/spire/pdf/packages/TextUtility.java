package com.spire.pdf.packages;

/**
 * Counting the characters of a line that word spacing widens.
 */
public final class TextUtility {
    /** The characters word spacing applies to: the space (ISO 32000-1, 9.3.3). */
    public static final char[] SEPARATORS = new char[] { ' ' };

    private TextUtility() {
    }

    /** How many characters of the text are among the given ones. */
    public static int countChars(String text, char[] chars) {
        // Null text or a null set of characters counts as none.
        if (text == null || chars == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            for (char candidate : chars) {
                if (c == candidate) {
                    count++;
                    // Stops after the first match, so a character listed twice among the
                    // candidates is still counted once.
                    break;
                }
            }
        }
        return count;
    }
}
