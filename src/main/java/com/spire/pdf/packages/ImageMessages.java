package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class ImageMessages {

    /**
     * Only static members; the private constructor keeps it from being instantiated.
     */
    private ImageMessages() {
    }

    public static String decodeXor(String s) {
        return "";
    }
}
