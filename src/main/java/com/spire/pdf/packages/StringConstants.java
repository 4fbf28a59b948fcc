package com.spire.pdf.packages;

/*
 * Holder of hidden strings. Each method is a stand-in that returns the empty string: the
 * strings it would decode stay hidden. EMPTY_STRING is the empty string itself.
 */
public final class StringConstants {

    /**
     * A real constant; the methods below each return the empty string regardless of input.
     */
    public static final String EMPTY_STRING = "";

    private StringConstants() {
    }

    public static String decode(String encoded) {
        return "";
    }

    public static String get(String encoded) {
        return "";
    }

    public static String getMessage(String encoded) {
        return "";
    }
}
