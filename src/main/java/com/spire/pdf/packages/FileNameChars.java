package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class FileNameChars {
    private FileNameChars() {
    }

    public static String chars(String value) {
        return "";
    }
}
