package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class ArrayTokens {

    /**
     * No instances: every member is static.
     */
    private ArrayTokens() {
    }

    /**
     * None of the four methods reads its argument.
     */
    public static String arrayTemplate(String s) {
        return "";
    }

    public static String decode(String s) {
        return "";
    }

    public static String getMessage(String s) {
        return "";
    }

    public static String getToken(String s) {
        return "";
    }
}
