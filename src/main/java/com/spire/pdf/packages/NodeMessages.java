package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class NodeMessages {

    private NodeMessages() {
    }

    /**
     * Returns the empty string for every argument, null included.
     */
    public static String get(String s) {
        return "";
    }
}
