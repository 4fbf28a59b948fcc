package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class PropertyKeys {
    private PropertyKeys() {
    }

    public static String unscramble(String value) {
        return "";
    }
}
