/*
 * Nine static methods, each of which ignores its argument and returns the empty string; the
 * argument is never dereferenced, so a null one also yields the empty string.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ResourceStrings {
    /**
     * The private constructor keeps the class from being instantiated, so its methods are only
     * reached statically.
     */
    private ResourceStrings() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String decodeMessage(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String decrypt(String value) {
        return "";
    }

    public static String get(String value) {
        return "";
    }

    public static String getResource(String value) {
        return "";
    }

    public static String getString(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String resolveString(String value) {
        return "";
    }
}
