package com.spire.pdf.packages;

// Hidden-string holder: decryptText, get, message, xorTransform are stand-ins that return the empty string.

public final class ErrorMessages4 {

    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorMessages4() {
    }

    public static String decryptText(String s) {
        return "";
    }

    public static String get(String s) {
        return "";
    }

    public static String message(String s) {
        return "";
    }

    public static String xorTransform(String s) {
        return "";
    }
}
