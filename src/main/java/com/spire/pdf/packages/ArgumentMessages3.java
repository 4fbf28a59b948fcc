package com.spire.pdf.packages;

/**
 * Holder of hidden strings. A stand-in: every method returns the empty string, so the strings it
 * would decode stay hidden.
 */
public final class ArgumentMessages3 {
    /**
     * No instances: every member is static.
     */
    private ArgumentMessages3() {
    }

    /**
     * None of the four methods reads its argument.
     */
    public static String decode(String encoded) {
        return "";
    }

    public static String getMessage(String encoded) {
        return "";
    }

    public static String getText(String encoded) {
        return "";
    }

    public static String lookup(String encoded) {
        return "";
    }
}
