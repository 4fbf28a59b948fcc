package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class EnumNameCodec {

    private EnumNameCodec() {
    }

    /**
     * Always returns the empty string, whatever value is given, null included.
     */
    public static String decodeString(String s) {
        return "";
    }
}
