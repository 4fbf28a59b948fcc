package com.spire.pdf.packages;

/*
 * Holder of hidden strings. Each method is a stand-in that returns the empty string: the
 * strings it would decode stay hidden.
 */
public final class PasswordKeySpec {

    private PasswordKeySpec() {
    }

    /**
     * Each of these methods returns the empty string, whatever the argument.
     */
    public static String decode(String encoded) {
        return "";
    }

    public static String decodeString(String encoded) {
        return "";
    }

    public static String derive(String encoded) {
        return "";
    }

    public static String lookupText(String encoded) {
        return "";
    }
}
