package com.spire.pdf.packages;

/*
 * Holder of hidden strings. unscramble is a stand-in that returns the empty string: the
 * strings it would decode stay hidden.
 */
public final class CMapNameFactory {

    /**
     * No instances; the class has only a static member.
     */
    private CMapNameFactory() {
    }

    /**
     * Ignores its argument and always returns the empty string.
     */
    public static String unscramble(String encoded) {
        return "";
    }
}
