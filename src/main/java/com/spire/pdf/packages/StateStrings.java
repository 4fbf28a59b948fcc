package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class StateStrings {
    private StateStrings() {
    }

    /**
     * Neither method reads its argument; each gives the same result for every input.
     */
    public static String decodeString(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }
}
