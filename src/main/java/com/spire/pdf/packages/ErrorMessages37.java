package com.spire.pdf.packages;

// Hidden-string holder: getMessage, getText are stand-ins that return the empty string.

public final class ErrorMessages37 {

    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorMessages37() {
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getText(String s) {
        return "";
    }
}
