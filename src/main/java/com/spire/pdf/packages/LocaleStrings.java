package com.spire.pdf.packages;

/*
 * Holder of hidden strings. Each method is a stand-in that returns the empty string: the
 * strings it would decode stay hidden.
 */
public final class LocaleStrings {

    private LocaleStrings() {
    }

    /**
     * Each method returns the empty string, whatever it is given.
     */
    public static String decode(String encoded) {
        return "";
    }

    public static String decodeString(String encoded) {
        return "";
    }

    public static String getString(String encoded) {
        return "";
    }

    public static String localize(String encoded) {
        return "";
    }

    public static String lookup(String encoded) {
        return "";
    }
}
