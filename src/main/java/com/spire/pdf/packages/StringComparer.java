package com.spire.pdf.packages;

/**
 * Compares strings character by character (both null counts as equal).
 */
public final class StringComparer {

    private StringComparer() {
    }

    public static boolean areEqual(String first, String second) {
        // Exact, case-sensitive comparison; null equals only null.
        return first == null ? second == null : first.equals(second);
    }
}
