package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class StreamHelper {

    private StreamHelper() {
    }

    public static String decodeXor(String s) {
        // Returns the empty string whatever it is given, null included.
        return "";
    }
}
