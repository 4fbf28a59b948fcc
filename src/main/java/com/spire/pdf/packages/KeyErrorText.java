package com.spire.pdf.packages;

/**
 * Holder of hidden strings. A stand-in: every method returns the empty string, so the strings it
 * would decode stay hidden.
 */
public final class KeyErrorText {
    /**
     * Only static members are used, so no instance is ever made.
     */
    private KeyErrorText() {
    }

    /**
     * The argument is never read, so null is accepted.
     */
    public static String lookup(String encoded) {
        return "";
    }

    /**
     * The argument is never read, so null is accepted.
     */
    public static String suffix(String encoded) {
        return "";
    }
}
