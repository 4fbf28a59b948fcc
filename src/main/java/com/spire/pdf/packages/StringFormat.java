package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden strings are
 * not decoded. Its callers also construct a format buffer by it: that other class is not written
 * here.
 */
public class StringFormat {
    /**
     * Each method below returns the empty string for any argument, null included, so no caller
     * ever gets a pattern or text back.
     */
    public static String create(String value) {
        return "";
    }

    public static String decode(String value) {
        return "";
    }

    public static String getFormat(String value) {
        return "";
    }

    public static String pattern(String value) {
        return "";
    }

    public static String unscramble(String value) {
        return "";
    }
}
