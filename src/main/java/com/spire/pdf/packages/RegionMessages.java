package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class RegionMessages {

    /**
     * Static access only; the class is not instantiated.
     */
    private RegionMessages() {
    }

    public static String get(String s) {
        return "";
    }
}
