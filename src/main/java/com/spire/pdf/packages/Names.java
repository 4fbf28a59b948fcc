package com.spire.pdf.packages;

/**
 * Hidden-string stand-in: the code keeps some of its own strings encoded and reads them through
 * this holder. They stay hidden: every member returns the empty string and decodes nothing.
 */
public final class Names {
    private Names() {
    }

    /**
     * Each member returns the empty string for every argument, null included; the argument is not
     * read.
     */
    public static String create(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String nameFor(String value) {
        return "";
    }

    public static String nameOf(String value) {
        return "";
    }
}
