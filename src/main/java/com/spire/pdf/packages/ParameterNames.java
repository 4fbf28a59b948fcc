package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

public final class ParameterNames {

    /**
     * No instances; only the static decode is used.
     */
    private ParameterNames() {
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
