package com.spire.pdf.packages;

/**
 * Hidden-string stand-in: decode and lookup return the empty string; the strings they would decode stay
 * hidden. (The names of enumeration values are EnumBase.getName's.)
 */
public final class EnumNames {
    /**
     * There are no instances. Both methods are static and ignore their argument.
     */
    private EnumNames() {
    }

    /** Hidden-string stand-in: returns the empty string. */
    public static String decode(String encoded) {
        return "";
    }

    /** Hidden-string stand-in: returns the empty string. */
    public static String lookup(String encoded) {
        return "";
    }
}
