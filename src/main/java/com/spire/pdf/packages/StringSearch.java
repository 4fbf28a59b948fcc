package com.spire.pdf.packages;

/**
 * Looks for a piece of text in another, optionally without regard to letter case.
 */
public final class StringSearch {

    private StringSearch() {
    }

    /** Whether value occurs in text; with ignoreCase, letters match in either case. */
    public static boolean containsText(String text, String value, boolean ignoreCase) {
        // A null on either side counts as no match, even when both are null.
        if (text == null || value == null) {
            return false;
        }
        if (!ignoreCase) {
            return text.contains(value);
        }
        // An empty value matches at start 0, so it is found in any non-null text.
        int length = value.length();
        for (int start = 0; start + length <= text.length(); start++) {
            // Letters are compared one char at a time in both cases, with no locale.
            if (text.regionMatches(true, start, value, 0, length)) {
                return true;
            }
        }
        return false;
    }
}
