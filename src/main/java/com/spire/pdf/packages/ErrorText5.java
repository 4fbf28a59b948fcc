/*
 * Five static lookups that ignore their argument: any input, null included, gives the empty
 * string, so callers concatenating it add no text.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorText5 {
    /**
     * Private, so no instance is made.
     */
    private ErrorText5() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String decrypt(String value) {
        return "";
    }

    public static String describe(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }

    public static String text(String value) {
        return "";
    }
}
