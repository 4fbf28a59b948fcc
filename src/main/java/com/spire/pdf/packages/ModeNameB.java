package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ModeNameB {
    private ModeNameB() {
    }

    /**
     * Every method here returns the empty string, whatever value it is given.
     */
    public static String decode(String value) {
        return "";
    }

    public static String format(String value) {
        return "";
    }

    public static String getName(String value) {
        return "";
    }

    public static String text(String value) {
        return "";
    }
}
