package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class XorStringDecoder2 {
    private XorStringDecoder2() {
    }

    /**
     * Never reads its argument, so null is accepted and no input fails.
     */
    public static String decodeString(String value) {
        return "";
    }
}
