package com.spire.pdf.packages;

// Hidden-string holder: decode, lookup are stand-ins that return the empty string.

public final class AltEntityTable {

    private AltEntityTable() {
    }

    /**
     * s is never read, here or in lookup, so null is accepted.
     */
    public static String decode(String s) {
        return "";
    }

    public static String lookup(String s) {
        return "";
    }
}
