package com.spire.pdf.packages;

// Hidden-string holder: decodeMessage, decodeString, name are stand-ins that return the empty string.

public final class ElementNames {

    /**
     * Holds static members only, and the private constructor keeps it from being instantiated.
     */
    private ElementNames() {
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String name(String s) {
        return "";
    }
}
