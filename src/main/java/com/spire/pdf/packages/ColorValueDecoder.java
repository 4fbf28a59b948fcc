package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class ColorValueDecoder {

    private ColorValueDecoder() {
    }

    public static String unscramble(String s) {
        return "";
    }
}
