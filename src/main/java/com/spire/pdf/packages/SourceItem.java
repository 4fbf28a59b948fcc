package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden strings are
 * not decoded. Its callers also name a wrapped PDF source by it: that other class is not written
 * here.
 */
public class SourceItem {
    /**
     * Returns the empty string for every argument, null included.
     */
    public static String getMessage(String value) {
        return "";
    }
}
