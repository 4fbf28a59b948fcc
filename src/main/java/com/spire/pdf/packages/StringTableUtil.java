package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class StringTableUtil {

    private StringTableUtil() {
    }

    /**
     * Neither method reads its argument, so null is accepted.
     */
    public static String decodeText(String s) {
        return "";
    }

    public static String message(String s) {
        return "";
    }
}
