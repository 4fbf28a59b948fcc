/*
 * Static lookups with no state: decode, lookup, message, of and text each ignore the given value,
 * null included, and return an empty string.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorMessages27 {
    /**
     * Private, so no instance is ever made.
     */
    private ErrorMessages27() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String message(String value) {
        return "";
    }

    public static String of(String value) {
        return "";
    }

    public static String text(String value) {
        return "";
    }
}
