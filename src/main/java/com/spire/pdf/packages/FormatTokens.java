package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class FormatTokens {

    /**
     * Holds static members only; the private constructor stops instances, and every member is
     * static.
     */
    private FormatTokens() {
    }

    public static String decode(String s) {
        return "";
    }

    public static String format(String s) {
        return "";
    }

    public static String localize(String s) {
        return "";
    }

    public static String template(String s) {
        return "";
    }
}
