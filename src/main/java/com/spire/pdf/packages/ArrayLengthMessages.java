package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class ArrayLengthMessages {

    /**
     * No instances: every member is static.
     */
    private ArrayLengthMessages() {
    }

    /**
     * None of the three methods reads its argument.
     */
    public static String format(String s) {
        return "";
    }

    public static String message(String s) {
        return "";
    }

    public static String unscramble(String s) {
        return "";
    }
}
