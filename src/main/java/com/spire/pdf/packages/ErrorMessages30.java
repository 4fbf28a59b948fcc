package com.spire.pdf.packages;

// Hidden-string holder: getMessage, decode are stand-ins that return the empty string.

public final class ErrorMessages30 {

    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorMessages30() {
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
