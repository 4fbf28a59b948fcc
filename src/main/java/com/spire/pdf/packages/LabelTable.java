/*
 * Six static lookups that each return the empty string whatever string they are given.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class LabelTable {
    /**
     * Only static members exist, so no instance is ever needed.
     */
    private LabelTable() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String lookupName(String value) {
        return "";
    }

    public static String resolve(String value) {
        return "";
    }

    public static String resolveLabel(String value) {
        return "";
    }
}
