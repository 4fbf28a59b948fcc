/*
 * Five static text helpers behave alike: each ignores its argument, null included, so callers get
 * the same result whatever they pass.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class Strings4 {
    /**
     * Private so that no instance is made; callers reach the methods through the class.
     */
    private Strings4() {
    }

    public static String clean(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String normalize(String value) {
        return "";
    }

    public static String unscrambleText(String value) {
        return "";
    }
}
