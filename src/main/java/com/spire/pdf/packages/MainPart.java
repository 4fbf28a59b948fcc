package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class MainPart {

    /**
     * Never instantiated; the class only holds a static method.
     */
    private MainPart() {
    }

    public static String decodeString1(String s) {
        return "";
    }
}
