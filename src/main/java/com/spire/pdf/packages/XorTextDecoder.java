package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class XorTextDecoder {
    private XorTextDecoder() {
    }

    /**
     * Never reads its argument, so null input is accepted.
     */
    public static String decodeXorText(String value) {
        return "";
    }
}
