package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class PenStyles {

    /**
     * There are no instances; only the static member is used.
     */
    private PenStyles() {
    }

    public static String xorDecode(String s) {
        return "";
    }
}
