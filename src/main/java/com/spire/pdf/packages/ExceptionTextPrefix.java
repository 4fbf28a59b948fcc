package com.spire.pdf.packages;

/**
 * Hidden-string stand-in: the code keeps some of its own strings encoded and reads them through
 * this holder. They stay hidden: every member returns the empty string and decodes nothing.
 */
public final class ExceptionTextPrefix {
    private ExceptionTextPrefix() {
    }

    /**
     * All six methods ignore the argument, null included, and return the empty string; wrap and
     * withPrefix add nothing around it.
     */
    public static String getText(String value) {
        return "";
    }

    public static String of(String value) {
        return "";
    }

    public static String text(String value) {
        return "";
    }

    public static String translate(String value) {
        return "";
    }

    public static String withPrefix(String value) {
        return "";
    }

    public static String wrap(String value) {
        return "";
    }
}
