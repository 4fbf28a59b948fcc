/*
 * Eight static methods return the empty string whatever string they are given, null included, and
 * share no state, so they can be called in any order.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class Messages2 {
    /**
     * Private, so the class is never instantiated.
     */
    private Messages2() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String decodeMessage(String value) {
        return "";
    }

    public static String descramble(String value) {
        return "";
    }

    public static String format(String value) {
        return "";
    }

    public static String get(String value) {
        return "";
    }

    public static String getString(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }

    public static String xorTransform(String value) {
        return "";
    }
}
