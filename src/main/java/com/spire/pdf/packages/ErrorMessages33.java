package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class ErrorMessages33 {

    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorMessages33() {
    }

    public static String decode(String s) {
        return "";
    }

    public static String decodeMessage(String s) {
        return "";
    }

    public static String message(String s) {
        return "";
    }
}
