package com.spire.pdf.packages;

/**
 * Hidden-string stand-in: the code keeps some of its own strings encoded and reads them through
 * this holder. They stay hidden: every member returns the empty string and decodes nothing.
 */
public final class EscapeUtil {
    private EscapeUtil() {
    }

    /**
     * All six methods ignore the argument, null included, and return the empty string; none of
     * them escapes, normalizes or resolves anything.
     */
    public static String decode(String value) {
        return "";
    }

    public static String encodeName(String value) {
        return "";
    }

    public static String getKey(String value) {
        return "";
    }

    public static String normalize(String value) {
        return "";
    }

    public static String resolve(String value) {
        return "";
    }

    public static String unescape(String value) {
        return "";
    }
}
