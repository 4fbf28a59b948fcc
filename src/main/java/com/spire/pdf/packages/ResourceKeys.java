package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class ResourceKeys {

    /**
     * Only static members; the private constructor stops instances being made.
     */
    private ResourceKeys() {
    }

    public static String keyFor(String s) {
        return "";
    }
}
