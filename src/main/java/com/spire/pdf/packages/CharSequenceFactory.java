package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class CharSequenceFactory {
    private CharSequenceFactory() {
    }

    public static String create(String value) {
        // The argument is not read; both methods ignore their input.
        return "";
    }

    public static String getEmpty(String value) {
        return "";
    }
}
