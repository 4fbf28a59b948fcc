package com.spire.pdf.packages;

// Hidden-string holder: create, decode, decryptText, descramble, lookup, name, xorDecode are stand-ins that return the empty string.

public final class XPathNames {

    /**
     * Only static methods; no instance is ever made.
     */
    private XPathNames() {
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String create(String s) {
        // Returns the empty string for every argument, null included; the argument is never read.
        // The other methods here behave the same.
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decryptText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String descramble(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String lookup(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String name(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorDecode(String s) {
        return "";
    }
}
