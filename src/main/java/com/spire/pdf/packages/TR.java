package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class TR {

    /**
     * No instances; the class has only a static method.
     */
    private TR() {
    }

    public static String gt(String s) {
        return "";
    }
}
