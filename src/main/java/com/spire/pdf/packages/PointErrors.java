package com.spire.pdf.packages;

/**
 * Holder of hidden strings. A stand-in: every method returns the empty string, so the strings it
 * would decode stay hidden.
 */
public final class PointErrors {
    private PointErrors() {
    }

    /**
     * Gives the empty string for any argument.
     */
    public static String text(String encoded) {
        return "";
    }
}
