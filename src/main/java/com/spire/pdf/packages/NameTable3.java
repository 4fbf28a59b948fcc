/*
 * Each static method takes one string and ignores it, and none of them reads any state. The
 * private constructor means the class is never instantiated.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class NameTable3 {
    private NameTable3() {
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String message(String value) {
        return "";
    }

    public static String value(String value) {
        return "";
    }

    public static String xorString(String value) {
        return "";
    }
}
