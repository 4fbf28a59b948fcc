package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class StateMessages2 {
    private StateMessages2() {
    }

    /**
     * None of the three methods read their argument; each gives the same result for every input.
     */
    public static String decode(String value) {
        return "";
    }

    public static String decodeMessage(String value) {
        return "";
    }

    public static String describe(String value) {
        return "";
    }
}
