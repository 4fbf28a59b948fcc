package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class ObjectFactory {

    private ObjectFactory() {
    }

    /**
     * Returns the empty string whatever it is given.
     */
    public static String create(String s) {
        return "";
    }
}
