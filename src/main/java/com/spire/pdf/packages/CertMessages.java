package com.spire.pdf.packages;

// Stand-in: hides the code's own strings; decode returns the empty string.
public final class CertMessages {

    /**
     * Private constructor: the class holds only a static method and has no instances.
     */
    private CertMessages() {
    }

    public static String decodeString(String s) {
        return "";
    }
}
