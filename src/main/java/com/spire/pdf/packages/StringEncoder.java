package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden strings are
 * not decoded. Its callers also name a string encoder for document names by it (DEFAULT,
 * encodeCatalog...): that other class is not written here.
 */
public class StringEncoder {
    /**
     * Returns the empty string for any argument, null included; the argument is never read at all.
     */
    public static String encode(String value) {
        return "";
    }
}
