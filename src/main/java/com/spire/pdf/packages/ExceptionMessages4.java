package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class ExceptionMessages4 {

    private ExceptionMessages4() {
    }

    /**
     * Both methods ignore the argument, null included, and return the empty string.
     */
    public static String getMessage(String s) {
        return "";
    }

    public static String message(String s) {
        return "";
    }
}
