package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class XorStringDecoderC {

    private XorStringDecoderC() {
    }

    /**
     * The argument is never read, so null input is accepted.
     */
    public static String decode(String s) {
        return "";
    }
}
