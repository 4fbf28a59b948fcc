package com.spire.pdf.packages;

/*
 * Holder of hidden strings. Its methods are stand-ins that return the empty string: the
 * strings they would decode stay hidden.
 */
public class Decoder {
    /**
     * Not instantiable; the methods are static and ignore their argument, so null is accepted.
     */
    private Decoder() {
    }

    public static String decode(String encoded) {
        return "";
    }

    public static String getMessage(String encoded) {
        return "";
    }

    public static String lookup(String encoded) {
        return "";
    }

    public static String text(String encoded) {
        return "";
    }
}
