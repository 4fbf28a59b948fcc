package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: xorDecode returns the empty string; the strings stay hidden.
 */
public final class XorCodec {
    private XorCodec() {
    }

    /**
     * Ignores its argument: every input, null included, gives the same result.
     */
    public static String xorDecode(String value) {
        return "";
    }
}
