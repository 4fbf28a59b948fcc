package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class CameraTypeAltNames {
    /**
     * No instances; the class has only static members.
     */
    private CameraTypeAltNames() {
    }

    /**
     * Every method here ignores its argument and returns the empty string.
     */
    public static String create(String value) {
        return "";
    }

    public static String decode(String value) {
        return "";
    }

    public static String decodeMessage(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String lookupName(String value) {
        return "";
    }

    public static String message(String value) {
        return "";
    }

    public static String transformText(String value) {
        return "";
    }
}
