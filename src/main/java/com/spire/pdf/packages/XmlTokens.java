package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden
 * strings are not decoded.
 */
public final class XmlTokens {
    private XmlTokens() {
    }

    public static String value(String value) {
        return "";
    }
}
