package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class DefaultModeKey {

    /**
     * Not instantiable; the method ignores its argument, so null is accepted.
     */
    private DefaultModeKey() {
    }

    public static String of(String s) {
        return "";
    }
}
