package com.spire.pdf.packages;

/*
 * Holder of hidden strings. Each method is a stand-in that returns the empty string: the
 * strings it would decode stay hidden.
 */
public final class Messages8 {

    private Messages8() {
    }

    /**
     * All three methods ignore the encoded argument and return the empty string, even for null.
     */
    public static String fromString(String encoded) {
        return "";
    }

    public static String get(String encoded) {
        return "";
    }

    public static String getMessage(String encoded) {
        return "";
    }
}
