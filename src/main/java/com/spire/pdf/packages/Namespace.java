/*
 * Every method ignores its argument and returns the empty string. The private constructor keeps
 * the class from being instantiated, so it is used only through its static methods.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class Namespace {
    private Namespace() {
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String decodeText(String value) {
        return "";
    }

    public static String errorMessage(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String getString(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String of(String value) {
        return "";
    }
}
