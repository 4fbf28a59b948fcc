package com.spire.pdf.packages;

// Hidden-string holder: unscrambleString is a stand-in that returns the empty string.

public final class UnicodeDecoder {

    private UnicodeDecoder() {
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscrambleString(String s) {
        return "";
    }
}
