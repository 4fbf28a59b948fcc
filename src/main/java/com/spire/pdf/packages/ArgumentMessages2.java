package com.spire.pdf.packages;

/*
 * Holder of hidden strings. Each method is a stand-in that returns the empty string: the
 * strings it would decode stay hidden.
 */
public final class ArgumentMessages2 {

    /**
     * No instances: every member is static.
     */
    private ArgumentMessages2() {
    }

    /**
     * None of the five methods reads its argument, so they all answer alike.
     */
    public static String decode(String encoded) {
        return "";
    }

    public static String get(String encoded) {
        return "";
    }

    public static String getMessage(String encoded) {
        return "";
    }

    public static String getText(String encoded) {
        return "";
    }

    public static String message(String encoded) {
        return "";
    }
}
