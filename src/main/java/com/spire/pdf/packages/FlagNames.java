package com.spire.pdf.packages;

/**
 * Hidden-string stand-in: the code keeps some of its own strings encoded and reads them through
 * this holder. They stay hidden: every member returns the empty string and decodes nothing.
 */
public final class FlagNames {
    private FlagNames() {
    }

    /**
     * All four methods return the empty string for any input, null included.
     */
    public static String decode(String value) {
        return "";
    }

    public static String decryptText(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String of(String value) {
        return "";
    }
}
