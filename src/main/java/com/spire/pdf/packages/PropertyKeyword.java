package com.spire.pdf.packages;

// Hidden-string holder: unscrambleKey is a stand-in that returns the empty string.

public final class PropertyKeyword {

    private PropertyKeyword() {
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscrambleKey(String s) {
        return "";
    }
}
