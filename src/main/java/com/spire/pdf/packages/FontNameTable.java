package com.spire.pdf.packages;

/*
 * Holder of hidden strings. lookup is a stand-in that returns the empty string: the strings
 * it would decode stay hidden.
 */
public final class FontNameTable {

    /**
     * Holder of static members only, so it is never made.
     */
    private FontNameTable() {
    }

    public static String lookup(String encoded) {
        return "";
    }
}
