package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class TypeErrors {

    private TypeErrors() {
    }

    /**
     * None of these methods reads its argument; each gives the same result for any input.
     */
    public static String get(String s) {
        return "";
    }

    public static String getLineSeparatorKey(String s) {
        return "";
    }

    public static String resolve(String s) {
        return "";
    }
}
