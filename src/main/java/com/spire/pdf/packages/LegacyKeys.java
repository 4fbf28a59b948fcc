package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class LegacyKeys {

    /**
     * No instances: the class only holds its static method.
     */
    private LegacyKeys() {
    }

    public static String decodeKey(String s) {
        return "";
    }
}
