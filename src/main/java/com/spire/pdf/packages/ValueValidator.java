package com.spire.pdf.packages;

/**
 * Checks the value a whitespace node may hold: XML white space only (space, tab, carriage
 * return and line feed), or nothing.
 */
public final class ValueValidator {
    private ValueValidator() {
    }

    public static boolean isValid(String value) {
        if (value == null) {
            // Null counts as valid, the same as no text.
            return true;
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Only these four characters pass. Any other space character, such as a no-break
            // space, fails.
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }
}
