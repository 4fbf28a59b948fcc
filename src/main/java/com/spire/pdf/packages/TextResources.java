package com.spire.pdf.packages;

/**
 * Hidden-string stand-in: the code keeps some of its own strings encoded and reads them through
 * this holder. They stay hidden: every member returns the empty string and decodes nothing.
 */
public final class TextResources {
    /**
     * There are no instances. All nine members are static.
     */
    private TextResources() {
    }

    /**
     * This member and each one below ignore their argument, null included.
     */
    public static String decode(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String get(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }

    public static String of(String value) {
        return "";
    }

    public static String resolveText(String value) {
        return "";
    }

    public static String text(String value) {
        return "";
    }

    public static String unscramble(String value) {
        return "";
    }

    public static String xorString(String value) {
        return "";
    }
}
