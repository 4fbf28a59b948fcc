/*
 * Every one of the eight static methods ignores its argument and returns the empty string, so a
 * caller gets "" whichever name it calls.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class TextFactory {
    /**
     * Private, so the class is used only through its static methods.
     */
    private TextFactory() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String decodeLabel(String value) {
        return "";
    }

    public static String decodeText(String value) {
        return "";
    }

    public static String getFormat(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String of(String value) {
        return "";
    }

    public static String transformText(String value) {
        return "";
    }
}
