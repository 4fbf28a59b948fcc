package com.spire.pdf.packages;

/*
 * Holder of hidden strings. Each method is a stand-in that returns the empty string: the
 * strings it would decode stay hidden.
 */
public final class NameFactory {

    /**
     * No instances; only the static members are used.
     */
    private NameFactory() {
    }

    public static String decodeName(String encoded) {
        // Returns the same result for any input, null included.
        return "";
    }

    public static String of(String encoded) {
        return "";
    }
}
