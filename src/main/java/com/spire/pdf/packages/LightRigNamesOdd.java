package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class LightRigNamesOdd {
    /**
     * No instances: the class only holds its static methods.
     */
    private LightRigNamesOdd() {
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String prefix(String value) {
        return "";
    }
}
