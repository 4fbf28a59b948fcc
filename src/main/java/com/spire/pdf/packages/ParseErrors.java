/*
 * Static lookups from one string to another; each of the five methods returns the empty string
 * whatever it is passed, and the class cannot be instantiated.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ParseErrors {
    private ParseErrors() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String decodeText(String value) {
        return "";
    }

    public static String decrypt(String value) {
        return "";
    }

    public static String message(String value) {
        return "";
    }

    public static String resolve(String value) {
        return "";
    }
}
