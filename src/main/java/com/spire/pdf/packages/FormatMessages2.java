package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden strings are
 * not decoded. Its callers also name a signer result by it: that other class is not written here.
 */
public class FormatMessages2 {
    /**
     * The argument is never read, so any value, null included, is accepted.
     */
    public static String getMessage(String value) {
        return "";
    }
}
