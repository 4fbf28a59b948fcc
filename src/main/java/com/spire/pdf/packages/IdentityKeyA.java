package com.spire.pdf.packages;

// Hidden-string holder: keyOf, forName, decryptText are stand-ins that return the empty string.

public final class IdentityKeyA {

    /**
     * No instances; the class has only static members.
     */
    private IdentityKeyA() {
    }

    public static String keyOf(String s) {
        return "";
    }

    public static String forName(String s) {
        return "";
    }

    public static String decryptText(String s) {
        return "";
    }
}
