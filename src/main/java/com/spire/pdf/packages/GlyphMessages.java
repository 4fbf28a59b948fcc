package com.spire.pdf.packages;

/*
 * Holder of hidden strings. Each method is a stand-in that returns the empty string: the
 * strings it would decode stay hidden.
 */
public final class GlyphMessages {

    /**
     * Not instantiable: only the static methods are used.
     */
    private GlyphMessages() {
    }

    public static String decryptText(String encoded) {
        return "";
    }

    public static String getMessage(String encoded) {
        return "";
    }
}
