/*
 * Static lookups from one string to another under five names; each returns the empty string
 * whatever it is passed, and the private constructor keeps the class from being instantiated.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ParseMessages2 {
    private ParseMessages2() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String getKey(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String message(String value) {
        return "";
    }
}
