/*
 * Five static lookups, none of which reads its argument; null or any other input returns the empty
 * string without throwing.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorText7 {
    /**
     * Private, so no instance is ever made.
     */
    private ErrorText7() {
    }

    public static String create(String value) {
        return "";
    }

    public static String decode(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }
}
