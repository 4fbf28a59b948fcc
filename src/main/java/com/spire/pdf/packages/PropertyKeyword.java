package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class PropertyKeyword {

    private PropertyKeyword() {
    }

    public static String unscrambleKey(String s) {
        return "";
    }
}
