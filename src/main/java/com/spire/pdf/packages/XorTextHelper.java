package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class XorTextHelper {
    private XorTextHelper() {
    }

    /**
     * The argument is never read, so null input is accepted.
     */
    public static String xorDecode(String value) {
        return "";
    }
}
